package app.click

import app.helpers.SpanUtils
import com.ems.mybox.activity.RegisterActivity

/**
 * Lazy text builder for the privacy policy prompt.
 *
 * @property activity subject activity.
 */
internal class RegisterPrivacyDialog(
    private val activity: RegisterActivity,
) : () -> CharSequence {

    override fun invoke(): CharSequence {
        return SpanUtils.clickableText(
            SpanUtils.underlineText("\u0633\u064a\u0627\u0633\u0629 \u0627\u0644\u062e\u0635\u0648\u0635\u064a\u0629"),
            RegisterPrivacyAccepted(activity),
        )
    }
}
