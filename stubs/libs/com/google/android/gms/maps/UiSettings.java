// Stand-in for Google Play services' map (play-services-maps): see SupportMapFragment.java. The
// map's own controls; it draws none, so the settings are only kept.
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean myLocationButtonEnabled = true;

    UiSettings() {}

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}
