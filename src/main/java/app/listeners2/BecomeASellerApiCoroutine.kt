/*
 * Submits the seller request form and reports the server's reply. The suspend function shows the
 * progress dialog, builds parameters from the form's text fields and picker tags, and sends them
 * with addSellerRequest. It then shows the extracted message in an alert. The class wraps the
 * function as a coroutine block for launching.
 */
package app.listeners2

import app.dialog.showFragmentAlert
import androidx.navigation.fragment.findNavController
import app.helpers.ViewUtils
import app.helpers.buildRequestParams
import app.helpers.extractMessage
import app.helpers.isStatusSuccess
import app.network.ApiService
import com.ems.mybox.fragments.BecomeASellerFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun becomeASellerApiCoroutine(fragment: BecomeASellerFragment) {
    try {
        fragment.progressDialog?.show()
        // Picker values come from each text field's tag and are sent as an empty string when no
        // tag is set.
        val response = ApiService.getInstance().addSellerRequest(buildRequestParams("restaurant_name" to fragment.binding.notesEdit, "building_number" to fragment.binding.phoneEdit, "street" to fragment.binding.whatsappEdit, "block" to fragment.binding.lastNameEdit, "area" to fragment.binding.firstNameEdit, "governorate" to fragment.binding.streetEdit, "deliver" to (fragment.binding.secondaryPicker.textField.tag?.toString()
                ?: ""), "locations" to (fragment.binding.tertiaryPicker.textField.tag?.toString()
                ?: ""), "business_type" to (fragment.binding.locationPicker.textField.tag?.toString()
                ?: ""), "first_name" to fragment.binding.cityEdit, "last_name" to fragment.binding.buildingEdit, "email" to fragment.binding.emailEdit, "mobile_no" to fragment.binding.floorEdit))
        fragment.showFragmentAlert(extractMessage(response), null, {
            // The message is shown whatever the result. The screen is left only when
            // isStatusSuccess accepts the response.
            if (isStatusSuccess(response)) {
                fragment.findNavController().navigateUp()
            }
        })
    } catch (e: Exception) {
        // Any failure, such as a network error, is only printed, so no alert is shown.
        e.printStackTrace()
    }
    // This sits outside the try, so the dialog is dismissed after both success and failure.
    fragment.progressDialog?.dismiss()
}

/** Launch block for [becomeASellerApiCoroutine]. */
class BecomeASellerApiCoroutine(private val fragment: BecomeASellerFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = becomeASellerApiCoroutine(fragment)
}
