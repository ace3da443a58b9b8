/*
 * Deletes one address through the API and then reloads the fragment's address list, with both
 * steps running on the fragment's lifecycleScope. The progress dialog is shown before the delete
 * and again before the reload. It is dismissed after the reload or on any error. The reload is a
 * second coroutine launched from the first, so its failures reach its own catch and not the outer
 * one. Each error shows an alert unless it is a cancellation, which is only printed.
 */
package app.listeners2

import androidx.lifecycle.lifecycleScope
import app.dialog.showFragmentAlert
import app.helpers.buildRequestParams
import app.helpers.isStatusSuccess
import app.network.ApiService
import com.ems.mybox.fragments.MyAddressFragment
import com.ems.mybox.model.Address
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class DeleteAddressAction(
    private val fragment: MyAddressFragment,
    private val address: Address
) : () -> Unit {
    override fun invoke() {
        fragment.lifecycleScope.launch {
            try {
                // Call delete API
                fragment.progressDialog?.show()
                // A null addressId throws here and ends in the outer catch. Otherwise the reload
                // follows whenever this call returns without throwing.
                isStatusSuccess(ApiService.getInstance().deleteAddress(address.addressId!!))
                // Refresh list
                fragment.lifecycleScope.launch {
                    try {
                        fragment.progressDialog?.show()
                        val response = ApiService.getInstance().getAddress(
                            buildRequestParams(
                                "delivery_governate_id" to "",
                                "delivery_area_id" to ""
                            )
                        )
                        fragment.addresses.clear()
                        // Null data throws here, and the inner catch then dismisses the dialog and
                        // shows an alert.
                        fragment.addresses.addAll(response.data!!)
                        fragment.progressDialog?.dismiss()
                        fragment.binding.itemList.adapter?.notifyDataSetChanged()
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                        fragment.progressDialog?.dismiss()
                        // Cancellation, such as when the lifecycle scope ends, is printed but
                        // never shown as an alert.
                        if (exception !is CancellationException) fragment.showFragmentAlert(exception.localizedMessage ?: exception.toString())
                    }
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
                fragment.progressDialog?.dismiss()
                if (exception !is CancellationException) fragment.showFragmentAlert(exception.localizedMessage ?: exception.toString())
            }
        }
    }
}
