/*
 * Wraps the underlined Arabic food-policy label with SpanUtils.clickableText and
 * SocialLoginFoodPolicyAction, which opens the allergies page.
 */
package app.click

import app.helpers.SpanUtils
import com.ems.mybox.activity.SocialLoginActivity

class SocialLoginFoodPolicyItem(
    private val activity: SocialLoginActivity
) : () -> CharSequence {
    override fun invoke(): CharSequence {
        return SpanUtils.clickableText(
            SpanUtils.underlineText("سياسة الحساسية الغذائية"),
            SocialLoginFoodPolicyAction(activity)
        )
    }
}
