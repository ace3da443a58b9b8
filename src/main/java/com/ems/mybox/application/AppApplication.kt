/*
 * Sets up process-wide state and third-party services when the app process starts. onCreate stores
 * the instance first and stops early if required split APKs are missing. It then forces light mode
 * and initializes Firebase, OneSignal push, Crashlytics, the Messaging token and Maps, in that
 * order. The companion maps are in-memory stores shared for as long as the process lives.
 */
package com.ems.mybox.application

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import com.google.android.gms.maps.MapsInitializer
import com.google.android.play.core.missingsplits.MissingSplitsManagerFactory
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.onesignal.OneSignal
import common.NotificationClickHandler
import app.helpers.AppPrefs

/**
 * Main [Application] class.
 */
class AppApplication : Application() {

    companion object {
        /**
         * Assigned at the very start of onCreate, before the split check, so it is set even when
         * setup returns early.
         */
        lateinit var instance: AppApplication
        private set

        val objectMap = HashMap<Int, Any>()
        var appState: Int = 1
        val keyValueStore = HashMap<String, Any>()
        // Home clears this one on each view; the objectMap entries (results on their way back) stay.
        val tempObjects = HashMap<Any, Any>()
    }

    override fun onCreate() {
        instance = this

        // Stop initializing when required split APKs are missing
        if (MissingSplitsManagerFactory.create(this).disableAppIfMissingRequiredSplits()) {
            return
        }
        super.onCreate()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        // Firebase is initialized before the Crashlytics and Messaging calls below, which use the
        // default Firebase app.
        try {
            FirebaseApp.initializeApp(instance)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }

        try {
            // OneSignal
            OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE)
            OneSignal.initWithContext(this)
            OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID")
            // Tags the device with the stored user's customer id, or -1 when there is no stored
            // user.
            OneSignal.sendTag("customer_id", AppPrefs.user?.customerId ?: "-1")
            OneSignal.setNotificationOpenedHandler(NotificationClickHandler(this))
        } catch (exception: Exception){
            exception.printStackTrace()
        }


        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        // Only requests the token and logs a failure; the token value itself is not used here.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                task.exception?.printStackTrace()
            }
        }

        try {
            MapsInitializer.initialize(this, MapsInitializer.Renderer.LATEST, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onTerminate() {
        super.onTerminate()
    }

}
