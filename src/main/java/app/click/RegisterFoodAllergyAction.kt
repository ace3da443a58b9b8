/*
 * Click callback that opens the food intolerance page from the register screen.
 */
package app.click

import com.ems.mybox.activity.RegisterActivity

class RegisterFoodAllergyAction(
    private val activity: RegisterActivity
) : () -> Unit {
    override fun invoke() = RegisterActivity.openFoodIntolerancePage(activity)
}
