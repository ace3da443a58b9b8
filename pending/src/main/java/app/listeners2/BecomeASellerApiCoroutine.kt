package app.listeners2

import app.dialog.showFragmentAlert
import androidx.navigation.fragment.findNavController
import app.helpers.ViewUtils
import app.helpers.buildRequestParams
import app.helpers.extractMessage
import app.helpers.isStatusSuccess
import app.network.ApiService
import com.ems.mybox.fragments.BecomeASellerFragment

suspend fun becomeASellerApiCoroutine(fragment: BecomeASellerFragment) {
    try {
        fragment.progressDialog?.show()
        // The deliver, locations and business type choices are sent from view tags. A missing tag
        // is sent as an empty string, not null.
        val response = ApiService.getInstance().addSellerRequest(buildRequestParams("restaurant_name" to fragment.binding.restaurantNameET, "building_number" to fragment.binding.buildingNumberET, "street" to fragment.binding.streetET, "block" to fragment.binding.blockET, "area" to fragment.binding.areaET, "governorate" to fragment.binding.governorateET, "deliver" to (fragment.binding.deliverLayout.itemListTV.tag?.toString()
                ?: ""), "locations" to (fragment.binding.locationsLayout.itemListTV.tag?.toString()
                ?: ""), "business_type" to (fragment.binding.businessTypeLayout.itemListRL?.tag?.toString()
                ?: ""), "first_name" to fragment.binding.firstNameET, "last_name" to fragment.binding.lastNameET, "email" to fragment.binding.emailET, "mobile_no" to fragment.binding.mobileET))
        fragment.showFragmentAlert(extractMessage(response), null, {
            // The message is shown whatever the result. The screen is left only when
            // isStatusSuccess accepts the response.
            if (isStatusSuccess(response)) {
                fragment.findNavController().navigateUp()
            }
        })
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // This sits after the catch, so the dialog closes on success and on failure.
    fragment.progressDialog?.dismiss()
}
