/*
 * Receives Firebase Cloud Messaging events and treats certain data-payload keys as commands:
 * clearing stored preferences, ending the process, or queuing a WorkerRemoteConfig job to refresh
 * remote config. On a new token it subscribes to two topics and stores the token in AppPrefs under
 * two keys. Messages that cause no early return are logged, and any exception during message
 * handling is swallowed.
 */
package com.ems.mybox.service.service

import android.annotation.SuppressLint
import android.content.Intent
import android.util.Log
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.ems.mybox.remoteConfig.WorkerRemoteConfig
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.helpers.AppPrefs
import kotlin.system.exitProcess

/**
 * Our customized version of the FirebaseMessagingService.
 * This service extends FirebaseMessagingService and overrides
 * onMessageReceived method. scheduleRemoteConfigWork() enqueues
 * a OneTimeWorkRequest that refreshes the remote config.
 * */
class MyFirebaseMessagingService : FirebaseMessagingService() {
    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        intent.toString()
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @SuppressLint("LogConditional")
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        try {
            // Remote control commands carried in the data payload.
            if (remoteMessage.data.containsKey("FORCE_CLEAR_PREFERENCE_EXIT")) {
                AppPrefs.clearPrefs()
                exitProcess(0)
                return
            } else if (remoteMessage.data.containsKey("FORCE_CLEAR_PREFERENCE")) {
                AppPrefs.clearPrefs()
                return
            } else if (remoteMessage.data.containsKey("FORCE_EXIT")) {
                exitProcess(0)
                return
            } else if (remoteMessage.data.containsKey("CONFIG_STATE")) {
                // CONFIG_STATE does not return, so after the work is scheduled the message still
                // falls through to the logging below.
                scheduleRemoteConfigWork()
            }
            Log.d(
                TAG,
                "From: " + remoteMessage.from
            )
            Log.d(
                TAG,
                "From: " + remoteMessage.from
            )

            if (remoteMessage.data.isNotEmpty()) {
                Log.d(TAG, "Message data payload: " + remoteMessage.data)
            }

            // Check if message contains a notification payload.
            remoteMessage.notification?.let {
                Log.d(
                    TAG,
                    "Message Notification Body: " + it.body
                )
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Enqueues a one-time work request that refreshes the remote config.
     */
    fun scheduleRemoteConfigWork() {
        // Each call enqueues a new, unnamed request, so repeated CONFIG_STATE messages queue
        // repeated refreshes rather than replacing a pending one.
        val workRequest =
            OneTimeWorkRequest.Builder(WorkerRemoteConfig::class.java).build()
        WorkManager.getInstance(this)
            .beginWith(workRequest).enqueue()
    }

    override fun onNewToken(token: String) {
        try {
            // The subscriptions are started without waiting for their result; if either call
            // throws, the PushRegistrationToken save is skipped, but the token is still saved
            // under fireBaseGetToken below.
            FirebaseMessaging.getInstance().subscribeToTopic("PUSH_RC").addOnCompleteListener { }
            FirebaseMessaging.getInstance().subscribeToTopic("REMOTE_CONTROL").addOnCompleteListener { }
            try {
                AppPrefs.saveString("PushRegistrationToken", token)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
        }
        AppPrefs.saveString("fireBaseGetToken", token)
        Log.d(TAG, "Refreshed token: $token")
        Log.d(TAG, "sendRegistrationTokenToServer($token)")
    }


    override fun onCreate() {
        super.onCreate()
        Log.d(
            TAG,
            "From: onCreate"
        )
    }

    companion object {
        private const val TAG = "MyFirebaseMsgService"
        const val defaultValue = 0
    }
}
