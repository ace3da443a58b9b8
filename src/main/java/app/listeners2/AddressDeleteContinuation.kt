package app.listeners2

import app.dialog.showFragmentAlert
import app.helpers.extractMessage
import app.helpers.isStatusSuccess
import app.network.ApiService
import com.ems.mybox.fragments.AddressFragment

/**
 * Deletes the saved address [addressId] chosen on the address form. On success the form is
 * blanked and the saved-address list reloaded; otherwise the server's message is shown.
 */
class AddressDeleteContinuation(private val fragment: AddressFragment, private val addressId: String) {
    suspend fun run() {
        try {
            fragment.progressDialog?.show()
            val response = ApiService.getInstance().deleteAddress(addressId)
            if (isStatusSuccess(response)) {
                fragment.selectedAddress = null
                fragment.fillFields(null)
                fragment.loadAddressList()
            } else {
                fragment.showFragmentAlert(extractMessage(response))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        fragment.progressDialog?.dismiss()
    }
}
