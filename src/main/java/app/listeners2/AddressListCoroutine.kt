/*
 * Requests the saved addresses from the API, copies them into the fragment's savedAddresses, and
 * fills its spinner with their names behind a hint entry at position 0. Choosing a real address
 * disables the manual address input, enables the confirm button, and marks the address on the map
 * when its coordinates parse. Choosing the hint undoes all of these. The spinner is shown only
 * when addresses came back, and that state is saved in AppPrefs. AddressListCoroutine lets the
 * function run as a suspend lambda, and any exception is printed and swallowed, so a failed
 * request leaves the spinner as it was.
 */
package app.listeners2

import android.view.View
import android.widget.AdapterView
import app.helpers.AppPrefs
import app.helpers.buildRequestParams
import app.network.ApiService
import app.ui.adapter.AddressSpinnerAdapter
import app.ui.adapter.NoOpClickListener
import com.ems.mybox.R
import com.ems.mybox.fragments.AddressMapFragment
import com.ems.mybox.model.Address
import com.google.android.gms.maps.model.LatLng
import runnables.PostedRunnable
import kotlinx.coroutines.CoroutineScope

suspend fun addressListAPI(fragment: AddressMapFragment) {
    try {


        val response = ApiService.getInstance().getAddress(buildRequestParams())
        fun buildAddressLabels(addresses: List<Address>?): ArrayList<String>? {
            return addresses?.mapTo(ArrayList()) { "${it.addressName}" }
        }

        // A null data list leaves the previous savedAddresses in place, while the spinner below is
        // still rebuilt and hidden.
        response.data?.let {
            fragment.savedAddresses.clear()
            fragment.savedAddresses.addAll(it)
        }
        fragment.binding.spinner.apply {
            adapter = AddressSpinnerAdapter(
                items = buildAddressLabels(response.data),
                hint = fragment.getString(R.string.select_saved_address),
                onReset = {
                    fragment.binding.spinner.setSelection(0)
                }
            )

            // With null data or 0 addresses the spinner is GONE; with 3 addresses it is VISIBLE.
            visibility = if ((response.data?.size ?: 0) > 0) View.VISIBLE else View.GONE
            AppPrefs.saveBoolean(
                "addressSpinnerVisibilityInMapCache",
                visibility == View.VISIBLE
            )

            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {

                    // Position 0 is the hint entry, so addresses start at 1
                    fragment.selectedAddress = response.data?.getOrNull(position - 1)
                    // getOrNull yields null for the hint (index -1) or an out-of-range position,
                    // which sends control to the else branch; position 2 maps to the second
                    // address.
                    if (fragment.selectedAddress != null) {
                        fragment.binding.addressInput.isEnabled = false
                        fragment.binding.confirmButton.apply {
                            isClickable = true
                            isFocusable = true
                            isFocusableInTouchMode = true
                            setOnClickListener(app.click.MultiClickListener(fragment, 3))
                        }
                        // Both coordinates must parse as doubles, and the !! below depend on this
                        // check; a latitude of "29.3" with a blank longitude clears the map
                        // instead.
                        if (fragment.selectedAddress?.latitude?.toDoubleOrNull() != null && fragment.selectedAddress?.longitude?.toDoubleOrNull() != null) {
                            // If there is no map yet, nothing is marked.
                            fragment.map?.let {
                                fragment.markAt(
                                    it,
                                    LatLng(
                                        fragment.selectedAddress!!.latitude!!.toDouble(),
                                        fragment.selectedAddress!!.longitude!!.toDouble()
                                    ),
                                    putCache = true
                                )
                            }
                        } else {
                            fragment.map?.clear()
                        }

                    } else {
                        fragment.binding.addressInput.isEnabled = true
                        fragment.binding.confirmButton.apply {
                            setOnClickListener(null)
                            isClickable = false
                            isFocusable = false
                            isFocusableInTouchMode = false
                        }
                        // sync marker
                        fragment.map?.clear()

                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) = Unit
            }
            post(PostedRunnable(fragment,5))

        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/** Coroutine body that fills the address map's saved-address spinner (addressListAPI). */
class AddressListCoroutine(private val fragment: AddressMapFragment) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is unused, so the work runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        addressListAPI(fragment)
    }
}
