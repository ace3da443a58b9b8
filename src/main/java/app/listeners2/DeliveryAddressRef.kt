package app.listeners2

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.bundle.BundleUtils
import com.ems.mybox.R
import com.ems.mybox.model.CityItem
import com.ems.mybox.model.DeliveryCountry
import com.ems.mybox.fragments.DeliveryMenuEditFragment
import kotlinx.coroutines.launch

class DeliveryAddressRef(private val fragment: DeliveryMenuEditFragment) : (String, String) -> Unit {
    override fun invoke(p1: String, p2: String): Unit = run {
        // The arguments are passed in swapped order, and the work is cancelled with the fragment's
        // lifecycle.
        fragment.lifecycleScope.launch { app.listeners2.DeliveryAddressFetchContinuation(p2,p1, fragment) }
        Unit
    }
}

/**
 * The (mainDate, itemMainDate) callback of the edit adapter's date rows ("Edit address"): opens the
 * address form for that one delivery date of the plan, its address preselected; the form's Done
 * sends it to the order for that date (AddAddressIfChangedCoroutine) and comes back here.
 */
suspend fun DeliveryAddressFetchContinuation(itemMainDate: String, mainDate: String, fragment: DeliveryMenuEditFragment) = with(fragment) {
    val addressData = planDetails?.addressData
    findNavController().navigate(
        R.id.addressFragment, BundleUtils.createBundle(
            "isEditForPlan" to true,
            "isEditForPlan_DeliveryDate" to true,
            "selectedAddress" to addressData,
            "order_id" to planDetails?.orderId,
            "ui_code" to planDetails?.uiCode,
            "hide_delete" to true,
            "delivery_date" to mainDate,
            "plan" to planDetails,
            "address_area" to CityItem(name = addressData?.areaName, areaId = addressData?.area_id),
            "address_country" to DeliveryCountry(name = addressData?.country, countryId = addressData?.countryId),
        )
    )
}
