// Stand-in for the Google Places SDK (com.google.android.libraries.places, not served): only the
// members the app calls. Places runs on Google Play services and Google's servers, which can't be
// had here, so the client answers every request with a failed task, as the real one does when it
// can't connect.
package com.google.android.libraries.places.api;

import android.content.Context;
import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {
    private static String apiKey;

    private Places() {}

    public static synchronized void initialize(Context context, String key) {
        apiKey = key;
    }

    public static synchronized PlacesClient createClient(Context context) {
        if (apiKey == null) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        return new PlacesClient();
    }
}
