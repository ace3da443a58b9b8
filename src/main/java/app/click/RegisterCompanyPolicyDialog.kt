/*
 * Builds the underlined, clickable "Company Privacy " label for the register screen. Tapping it
 * runs RegisterCompanyPrivacyAction, which opens the privacy policy page.
 */
package app.click

import app.helpers.SpanUtils
import com.ems.mybox.activity.RegisterActivity

class RegisterCompanyPolicyDialog(
    private val activity: RegisterActivity
) : () -> CharSequence {
    override fun invoke(): CharSequence {
        return SpanUtils.clickableText(
            label = SpanUtils.underlineText("Company Privacy "),
            onClick = RegisterCompanyPrivacyAction(activity)
        )
    }
}
