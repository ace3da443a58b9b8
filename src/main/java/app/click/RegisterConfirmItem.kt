package app.click

import app.helpers.SpanUtils
import com.ems.mybox.activity.RegisterActivity

/**
 * Lazy text builder for the Arabic food-allergy policy link of the register screen's third
 * consent line; a click opens the food intolerance page.
 *
 * @property activity subject activity.
 */
internal class RegisterConfirmItem(
    private val activity: RegisterActivity,
) : () -> CharSequence {
    override fun invoke(): CharSequence {
        return SpanUtils.clickableText(
            SpanUtils.underlineText("سياسة الحساسية الغذائية"),
            RegisterFoodPolicyAccepted(activity),
        )
    }
}
