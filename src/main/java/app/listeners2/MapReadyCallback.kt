package app.listeners2

import app.helpers.AppPrefs
import com.ems.mybox.fragments.TrackOrderFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

/**
 * Runs when the tracking map is ready: marks the delivery address of the selected order (saved
 * before tracking opens) and moves the camera there. An address without a position leaves the map
 * as it is.
 */
class MapReadyCallback(private val fragment: TrackOrderFragment) : OnMapReadyCallback {
    override fun onMapReady(map: GoogleMap) {
        val address = AppPrefs.selectedOrder?.addressData ?: return
        val latitude = address.latitude?.toDoubleOrNull() ?: return
        val longitude = address.longitude?.toDoubleOrNull() ?: return
        val position = LatLng(latitude, longitude)
        map.addMarker(MarkerOptions().position(position).title(fragment.title))
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 15f))
    }
}
