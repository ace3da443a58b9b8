// Stand-in for Google Play services' map (play-services-maps): see SupportMapFragment.java.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
