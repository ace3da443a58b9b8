// Stand-in for the OneSignal push SDK (com.onesignal:OneSignal 4.x), which can't run here without
// its push server. Only the members the app calls: tags are kept in memory, nothing is delivered.
package com.onesignal;

import android.content.Context;
import android.util.Log;
import java.util.HashMap;
import java.util.Map;

public final class OneSignal {
    public enum LOG_LEVEL { NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE }

    /** Called when the user taps a notification. */
    public interface OSNotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenedResult result);
    }

    /** What a tapped notification carries: its additional data. */
    public static final class OSNotificationOpenedResult {
        private final org.json.JSONObject additionalData;

        public OSNotificationOpenedResult(org.json.JSONObject additionalData) {
            this.additionalData = additionalData;
        }

        public org.json.JSONObject getAdditionalData() {
            return additionalData;
        }
    }

    private static final Map<String, String> TAGS = new HashMap<>();
    private static Context appContext;
    private static String appId;
    private static OSNotificationOpenedHandler openedHandler;

    private OneSignal() {}

    public static void setLogLevel(LOG_LEVEL logLevel, LOG_LEVEL visualLevel) {}

    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setAppId(String id) {
        appId = id;
    }

    public static void sendTag(String key, String value) {
        synchronized (TAGS) {
            TAGS.put(key, value);
        }
        Log.i("OneSignal", "tag " + key + "=" + value);
    }

    public static void setNotificationOpenedHandler(OSNotificationOpenedHandler handler) {
        openedHandler = handler;
    }
}
