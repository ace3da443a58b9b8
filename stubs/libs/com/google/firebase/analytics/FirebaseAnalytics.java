// Stand-in for Firebase Analytics, which can't report without its server here: the default event
// parameters are kept, events are written to the log.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();
    private Bundle defaultParameters;

    public static final class Param {
        public static final String SCREEN_NAME = "screen_name";
        public static final String SCREEN_CLASS = "screen_class";
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {
        Log.i("Analytics", name + " " + params + " defaults " + defaultParameters);
    }

    public void setDefaultEventParameters(Bundle parameters) {
        defaultParameters = parameters;
    }
}
