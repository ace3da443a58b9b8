/*
 * Fetches delivery countries, takes the one matching the saved default country, puts its ui code
 * in the bundle and opens either the map or the plain address page; on any exception it only
 * dismisses the progress dialog.
 */
package app.orderflow

import android.os.Bundle
import app.helpers.AppPrefs
import app.helpers.ViewUtils
import app.helpers.buildRequestParams
import app.listeners2.BaseScreenFragment2
import androidx.navigation.fragment.findNavController
import app.network.ApiService
import com.ems.mybox.R

class AddressPageCoroutine(
    private val fragment: BaseScreenFragment2,
    private val bundle: Bundle
) {

    suspend fun execute() {
        try {
            fragment.progressDialog?.show()
            val res = ApiService.getInstance().listDeliveryCountries(
                buildRequestParams()
            )
            // This is null when data is null or no entry matches, and then ui_code is stored as
            // null.
            val country = res.data?.firstOrNull { it?.countryId == AppPrefs.defaultCountry?.countryId }

            bundle.putString("ui_code", country?.uiCode)
            fragment.progressDialog?.dismiss()
            // Only the string "1" opens the map page; a null country also goes to addressFragment.
            if (country?.mapAvailable == "1") {
                fragment.findNavController().navigate(R.id.addressMapFragment, bundle)
            } else {
                fragment.findNavController().navigate(R.id.addressFragment, bundle)
            }

        } catch (ex: Exception) {
            ex.printStackTrace()
            fragment.progressDialog?.dismiss()
        }
    }
}
