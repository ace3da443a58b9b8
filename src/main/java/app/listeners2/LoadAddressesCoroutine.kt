package app.listeners2

import app.helpers.buildRequestParams
import app.network.ApiService
import com.ems.mybox.fragments.MyAddressFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the customer's saved addresses into [fragment]'s list and redraws it. A failed request
 * leaves the list as it was.
 */
class LoadAddressesCoroutine(
    private val fragment: MyAddressFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            fragment.progressDialog?.show()
            val response = ApiService.getInstance().getAddress(
                buildRequestParams(
                    "delivery_governate_id" to "",
                    "delivery_area_id" to ""
                )
            )
            response.data?.let {
                fragment.addresses.clear()
                fragment.addresses.addAll(it)
                fragment.binding.itemList.adapter?.notifyDataSetChanged()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        fragment.progressDialog?.dismiss()
    }
}
