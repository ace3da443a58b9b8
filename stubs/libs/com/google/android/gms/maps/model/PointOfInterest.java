// Stand-in for Google Play services' map (play-services-maps): see ../SupportMapFragment.java. A
// place the map labels; this map labels none.
package com.google.android.gms.maps.model;

public final class PointOfInterest {
    public final LatLng latLng;

    PointOfInterest(LatLng latLng) {
        this.latLng = latLng;
    }
}
