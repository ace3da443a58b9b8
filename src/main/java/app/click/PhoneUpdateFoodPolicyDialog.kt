package app.click

import app.helpers.SpanUtils
import com.ems.mybox.activity.PhoneUpdateActivity

/**
 * Lazy text builder for the food-allergy policy prompt.
 *
 * @property activity subject activity.
 */
internal class PhoneUpdateFoodPolicyDialog(
    private val activity: PhoneUpdateActivity,
) : () -> CharSequence {

    override fun invoke(): CharSequence {
        return SpanUtils.clickableText(
            SpanUtils.underlineText("Food Allergies Policy"),
            PhoneUpdateFoodPolicyRetryAction(activity),
        )
    }
}
