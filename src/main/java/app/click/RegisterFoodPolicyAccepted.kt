package app.click

import com.ems.mybox.activity.RegisterActivity

/**
 * Lazy action for the food-allergy policy link.
 *
 * @property activity subject activity.
 */
internal class RegisterFoodPolicyAccepted(
    private val activity: RegisterActivity,
) : () -> Unit {

    override fun invoke() {
        activity.openFoodIntolerancePage()
    }
}
