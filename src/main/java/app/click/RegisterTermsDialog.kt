package app.click

import app.helpers.SpanUtils
import com.ems.mybox.activity.RegisterActivity

/**
 * Lazy text builder for the terms and conditions prompt.
 *
 * @property activity subject activity.
 */
internal class RegisterTermsDialog(
    private val activity: RegisterActivity,
) : () -> CharSequence {

    override fun invoke(): CharSequence {
        return SpanUtils.clickableText(
            SpanUtils.underlineText("\u0627\u0644\u0634\u0631\u0648\u0637 \u0648\u0627\u0644\u0623\u062d\u0643\u0627\u0645 "),
            RegisterTermsAccepted(activity),
        )
    }
}
