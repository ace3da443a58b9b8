/*
 * Wraps the underlined Arabic food-policy label with SpanUtils.clickableText, pairing it with
 * PhoneUpdateFoodPolicyAction, which opens the food intolerance page.
 */
package app.click

import app.helpers.SpanUtils
import com.ems.mybox.activity.PhoneUpdateActivity

class PhoneUpdateFoodPolicyItem(
    private val activity: PhoneUpdateActivity
) : () -> CharSequence {
    override fun invoke(): CharSequence {
        return SpanUtils.clickableText(
            SpanUtils.underlineText("سياسة الحساسية الغذائية"),
            PhoneUpdateFoodPolicyAction(activity)
        )
    }
}
