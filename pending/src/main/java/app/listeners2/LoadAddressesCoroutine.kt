package app.listeners2

import app.helpers.buildRequestParams
import app.network.ApiService
import com.ems.mybox.fragments.MyAddressFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the saved addresses of every area into the list of [fragment] (the same request that
 * DeleteAddressAction repeats after a delete). Errors are only logged.
 */
class LoadAddressesCoroutine(private val fragment: MyAddressFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            fragment.progressDialog?.show()
            val response = ApiService.getInstance().getAddress(
                buildRequestParams(
                    "delivery_governate_id" to "",
                    "delivery_area_id" to ""
                )
            )
            fragment.addresses.clear()
            fragment.addresses.addAll(response.data!!)
            fragment.binding.itemList.adapter?.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        fragment.progressDialog?.dismiss()
    }
}
