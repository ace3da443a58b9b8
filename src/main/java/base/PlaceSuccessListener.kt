package base

import android.view.View
import com.ems.mybox.fragments.AddressMapFragment
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.libraries.places.api.net.FetchPlaceResponse

/**
 * Details of the autocomplete prediction picked on the address map (mode 2, its only user): the
 * list closes and the place is marked on the map.
 */
class PlaceSuccessListener(
    private val fragment: AddressMapFragment,
    private val mode: Int
) : OnSuccessListener<FetchPlaceResponse> {
    override fun onSuccess(response: FetchPlaceResponse) {
        fragment.binding.recyclerView.visibility = View.GONE
        val latLng = response.place.latLng ?: return
        fragment.map?.let { fragment.markAt(it, latLng, true) }
    }
}
