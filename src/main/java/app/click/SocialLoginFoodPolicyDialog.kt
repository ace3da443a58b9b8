package app.click

import app.helpers.SpanUtils
import com.ems.mybox.activity.SocialLoginActivity

/**
 * Lazy text builder for the food intolerance policy prompt.
 *
 * @property activity subject activity.
 */
internal class SocialLoginFoodPolicyDialog(
    private val activity: SocialLoginActivity,
) : () -> CharSequence {

    override fun invoke(): CharSequence {
        return SpanUtils.clickableText(
            SpanUtils.underlineText("Food Allergies Policy"),
            SocialLoginFoodPolicyAccepted(activity),
        )
    }
}
