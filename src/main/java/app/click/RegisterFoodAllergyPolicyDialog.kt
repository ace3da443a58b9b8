/*
 * Builds the underlined, clickable "Food Allergies Policy" label for the register screen. Tapping
 * it runs RegisterFoodAllergyAction to open the food intolerance page.
 */
package app.click

import app.helpers.SpanUtils
import com.ems.mybox.activity.RegisterActivity

class RegisterFoodAllergyPolicyDialog(
    private val activity: RegisterActivity
) : () -> CharSequence {
    override fun invoke(): CharSequence {
        return SpanUtils.clickableText(
            label = SpanUtils.underlineText("Food Allergies Policy"),
            onClick = RegisterFoodAllergyAction(activity)
        )
    }
}
