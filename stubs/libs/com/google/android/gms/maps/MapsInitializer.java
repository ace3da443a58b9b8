// Stand-in for Google Play services' map (play-services-maps): see SupportMapFragment.java. The
// map here needs nothing loaded: initializing succeeds and names the renderer asked for.
package com.google.android.gms.maps;

import android.content.Context;
import com.google.android.gms.common.ConnectionResult;

public final class MapsInitializer {
    public enum Renderer { LATEST }

    private MapsInitializer() {}

    public static synchronized int initialize(Context context, Renderer preferredRenderer,
            OnMapsSdkInitializedCallback callback) {
        if (callback != null) {
            callback.onMapsSdkInitialized(preferredRenderer != null ? preferredRenderer : Renderer.LATEST);
        }
        return ConnectionResult.SUCCESS;
    }
}
