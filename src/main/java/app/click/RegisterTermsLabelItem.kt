package app.click

import app.helpers.SpanUtils
import com.ems.mybox.activity.RegisterActivity

/**
 * Lazy text builder for the English terms link of the register screen's first consent line; a
 * click opens the terms page.
 *
 * @property activity subject activity.
 */
internal class RegisterTermsLabelItem(
    private val activity: RegisterActivity,
) : () -> CharSequence {
    override fun invoke(): CharSequence {
        return SpanUtils.clickableText(
            SpanUtils.underlineText("Terms and Condition"),
            RegisterTermsAccepted(activity),
        )
    }
}
