/*
 * Runs as a WorkManager job that sets the Firebase Remote Config fetch interval to zero, activates
 * values already fetched, then starts a fetch-and-activate. It returns success at once without
 * waiting for either task, and exceptions are only printed, so the job never reports failure.
 */
package com.ems.mybox.remoteConfig

import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings

class WorkerRemoteConfig(appContext: Context, workerParams: WorkerParameters) : Worker(
    appContext,
    workerParams
) {
    override fun doWork(): Result {
        Log.d("MyWorker", "Performing long running task in scheduled job")
        try {
            val mFirebaseRemoteConfig =  Firebase.remoteConfig
            mFirebaseRemoteConfig.setConfigSettingsAsync(
                remoteConfigSettings {
                    minimumFetchIntervalInSeconds = 0
                }
            )
            mFirebaseRemoteConfig.activate()
            mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener {}

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return Result.success();
    }
}
