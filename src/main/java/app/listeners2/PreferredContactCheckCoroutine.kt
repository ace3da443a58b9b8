/*
 * Fetches tax, delivery, payment and seasoning data for the basket summary, picks default choices,
 * and builds the preferred contact method rows. The fetched lists are stored on the fragment
 * first, because the update calls that follow render from those fields. Any failure outside the
 * inner try blocks is printed and only dismisses the progress dialog.
 * PreferredContactCheckCoroutine lets this work be passed as a launch block.
 */
package app.listeners2

import android.view.View
import android.widget.TextView
import app.helpers.inflateAndAdd
import app.network.ApiService
import app.ui.adapter.ActionClickListener2
import com.ems.mybox.R
import com.ems.mybox.fragments.BasketSummaryFragment
import kotlinx.coroutines.CoroutineScope

suspend fun BasketSummaryFragment.preferredContactMethodCheckUI() {
    try {
        progressDialog?.show()
        val api = ApiService.getInstance()
        // A null restaurantId throws here and ends the whole run through the outer catch.
        taxAndDelivery = api.getTaxAndDelivery(plan.restaurantId!!)
        try {
            // Seasonings are optional: a failed request leaves seasoning unchanged and the run
            // continues.
            seasoning = ApiService.getInstance().listSeasonings()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        preferredDeliveries = taxAndDelivery!!.preffered_delivery
        selectedDelivery = preferredDeliveries?.find { it.prefferedDelivery == plan.prefferedDelivery }
        preferredTimes = taxAndDelivery?.delivery_area_timeslot
        paymentMethods = taxAndDelivery?.payment_methods
        // Pick the plan's slot, else the default slot, else the first one
        if (selectedTime == null) selectedTime = preferredTimes?.find { it.startTime == plan.start_time && it.endTime == plan.end_time }
        // Each fallback runs only while selectedTime is still null, so a time that is already
        // chosen survives a rerun.
        if (selectedTime == null) selectedTime = preferredTimes?.find { it.defaultTime == "1" }
        if (selectedTime == null) selectedTime = preferredTimes?.firstOrNull()
        println("asbgdhagsdhasg ${plan.cc_fee_available} $selectedPaymentMethod ")
        // Card is chosen only when no method is picked yet and cc_fee_available is "1". Otherwise
        // the first listed method is used.
        if (selectedPaymentMethod == null) {
            if (plan.cc_fee_available == "1") {
                selectedPaymentMethod = paymentMethods?.find { it.paymentMethodCode.equals("CC", ignoreCase = true) }
            }
        }
        if (selectedPaymentMethod == null) {
            selectedPaymentMethod = paymentMethods?.firstOrNull()
        }
        preferredTimes?.size
        selectedTime.toString()
        try {
            updatePaymentMethods()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        run {
            val visibility = if (!preferredDeliveries.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.preferredContactMethod.setVisibility(visibility)
            binding.preferredContactMethodLabel.setVisibility(visibility)
            // Rows are inflated only into an empty container, so repeated calls do not duplicate
            // them. Each row carries its delivery as its tag, and only the row equal to
            // selectedDelivery starts selected.
            if (binding.preferredContactMethod.getChildCount() == 0) preferredDeliveries?.forEachIndexed { _, delivery ->
                val itemView =
                    binding.preferredContactMethod.inflateAndAdd(R.layout.prefferred_layout)
                (itemView.findViewById<View>(R.id.name) as TextView).setText(delivery.name)
                itemView.setSelected(delivery == selectedDelivery)
                itemView.setTag(delivery)
                itemView.setOnClickListener(ActionClickListener2(this, itemView, 5))
            }
        }
        try {
            updateDeliveryTimes()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Unlike the two update calls above, a failure here reaches the outer catch.
        updatePriceSummary()
        progressDialog?.dismiss()
    } catch (e: Exception) {
        e.printStackTrace()
        progressDialog?.dismiss()
    }
}

/** Launch block for [preferredContactMethodCheckUI]. */
class PreferredContactCheckCoroutine(private val fragment: BasketSummaryFragment) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; the work runs in the calling coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) = fragment.preferredContactMethodCheckUI()
}
