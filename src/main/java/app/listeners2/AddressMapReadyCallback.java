/*
 * Sets up the address picker's map once Google Maps hands it over. It stores the map on the
 * fragment, and when a last location is known it centres, pads and turns on the my-location layer.
 * It then wires tap, POI and camera listeners. Map and POI taps both go to the fragment's markAt
 * with the tapped position. Camera idle events go to a PlanReloadObserver, which writes the
 * current zoom back to the fragment, so the next moveCamera here uses the zoom the user left.
 */
package app.listeners2;

import android.location.Location;

import com.ems.mybox.R;
import com.ems.mybox.fragments.AddressMapFragment;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.internal.Intrinsics;

public final class AddressMapReadyCallback implements OnMapReadyCallback {
    public final AddressMapFragment fragment;

    public AddressMapReadyCallback(AddressMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onMapReady(GoogleMap map) {
        AddressMapFragment fragment = this.fragment;
        int zero = AddressMapFragment.ZERO;
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        // Stored first, so the fragment holds the map even if a later call throws.
        fragment.map = map;
        // The screen has its own my-location button.
        map.getUiSettings().setMyLocationButtonEnabled(false);
        Location location = fragment.lastLocation;
        // Without a known last location the camera, padding and my-location layer stay untouched
        // and setCameraInitialized is not called; only the listeners below get set.
        if (location != null) {
            LatLng latLng = fragment.markerPosition;
            // A marker position already chosen wins over the device location as the camera target.
            if (latLng == null) {
                latLng = new LatLng(location.getLatitude(), location.getLongitude());
            }
            map.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(latLng, fragment.getZoomLevel())));
            fragment.setCameraInitialized(true);
            LatLng latLng2 = fragment.markerPosition;
            if (latLng2 != null) {
                // Redraws an existing marker at its saved spot, through the same markAt call the
                // tap listeners use.
                fragment.markAt(map, latLng2, true);
            }
            // getDimension returns pixels as a float, truncated to int here. In setPadding order
            // of left, top, right, bottom, the map gets 16dp on three sides and 75sdp at the
            // bottom.
            int dimension = (int) fragment.getResources().getDimension(R.dimen._16dp);
            int dimension2 = (int) fragment.getResources().getDimension(R.dimen._16dp);
            int dimension3 = (int) fragment.getResources().getDimension(R.dimen._16dp);
            int dimension4 = (int) fragment.getResources().getDimension(R.dimen._75sdp);
            map.setPadding(dimension, dimension2, dimension3, dimension4);
            map.getUiSettings().setMyLocationButtonEnabled(false);
            // A failure of this call (no location permission) is printed and swallowed, unlike
            // the others, which propagate.
            try {
                map.setMyLocationEnabled(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Built with the fragment in the binding slot and the map in the fragment slot, the order
        // its onCameraIdle casts expect.
        PlanReloadObserver cameraListener = new PlanReloadObserver(fragment, map);
        map.setOnCameraIdleListener(cameraListener);
        map.setOnPoiClickListener(poi -> fragment.markAt(map, poi.latLng, true));
        map.setOnMapClickListener(latLng -> fragment.markAt(map, latLng, true));
        // Marker taps are consumed, so the map neither centres on the marker nor opens its window.
        map.setOnMarkerClickListener(marker -> true);
        map.setOnInfoWindowClickListener(marker -> { });
        map.setOnInfoWindowCloseListener(marker -> { });
        map.setOnInfoWindowLongClickListener(marker -> { });
        map.setInfoWindowAdapter(new AddressInfoWindowAdapter(fragment));
    }
}
