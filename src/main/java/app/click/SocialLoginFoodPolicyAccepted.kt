package app.click

import com.ems.mybox.activity.SocialLoginActivity

/**
 * Lazy action for the food intolerance policy link.
 *
 * @property activity subject activity.
 */
internal class SocialLoginFoodPolicyAccepted(
    private val activity: SocialLoginActivity,
) : () -> Unit {

    override fun invoke() {
        activity.openFoodIntolerancePage()
    }
}
