// Stand-in for Google Play services' map (play-services-maps): see SupportMapFragment.java. The
// type of MapsInitializer.initialize's last argument.
package com.google.android.gms.maps;

public interface OnMapsSdkInitializedCallback {
    void onMapsSdkInitialized(MapsInitializer.Renderer renderer);
}
