// Stand-in for Google Play services' map (play-services-maps): see SupportMapFragment.java. A
// camera change: the position the camera goes to.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
