// Stand-in for Firebase Cloud Messaging's service (not served; it can't receive without its
// server here): a Service whose hooks the app overrides. Nothing delivers messages to it, so
// handleIntent passes nothing on and onNewToken is never called by this stand-in.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    /** Gets each intent that reaches the service. */
    public void handleIntent(Intent intent) {
    }

    /** A message arrived for this app. */
    public void onMessageReceived(RemoteMessage message) {
    }

    /** A new registration token was made for this device. */
    public void onNewToken(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            handleIntent(intent);
        }
        stopSelfResult(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
