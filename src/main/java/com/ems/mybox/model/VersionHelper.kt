/*
 * Asks the server for the maintenance state and the latest app version, then steers the calling
 * activity: it opens or closes MaintenanceActivity and shows an update dialog when
 * isVersionGreater accepts the server version. State is shared through a singleton, split between
 * in-memory flags and two flags saved through AppPrefs, so the force lock and the shown-once
 * marker outlive the activity. A synchronized guard lets only one request run at a time, and none
 * while the dialog is up. The dialog's buttons write back into the same flags, which later checks
 * read to decide whether to prompt again.
 */
package com.ems.mybox.model

import app.dialog.showConfirmDialog
import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.helpers.AppPrefs
import app.helpers.isVersionGreater
import app.network.ApiService
import com.ems.mybox.R
import com.ems.mybox.activity.MaintenanceActivity
import com.ems.mybox.activity.SplashActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.concurrent.thread

object VersionHelper {
    /**
     * In-memory only; true from the moment the dialog is queued until a button is pressed, and it
     * blocks new requests at the guard in check.
     */
    var VERSION_DIALOG_SHOWING = false
    /**
     * Cleared on every positive press and set again only when the update link was opened from
     * SplashActivity.
     */
    var SPLASH_RESUME_PENDING = false
    /**
     * Stored through AppPrefs rather than in memory; cleared only when the server no longer
     * reports a newer version, which lets the next newer version prompt again.
     */
    var VERSION_DIALOG_SHOWN_FOR_THIS_LAUNCH: Boolean
        get() = AppPrefs.getFlag("VERSION_DIALOG_SHOWN_FOR_THIS_LAUNCH")
        set(value) {
            AppPrefs.saveBoolean("VERSION_DIALOG_SHOWN_FOR_THIS_LAUNCH", value)
        }
    /**
     * Stored through AppPrefs; true means the last newer version had updateType "1", which changes
     * the negative button to close the whole task.
     */
    var VERSION_FORCE_LOCK: Boolean
        get() = AppPrefs.getFlag("VERSION_FORCE_LOCK")
        set(value) {
            AppPrefs.saveBoolean("VERSION_FORCE_LOCK", value)
        }
    /**
     * Volatile because it is written from the coroutine thread and read inside the synchronized
     * guard on a worker thread.
     */
    @Volatile
    var isAPILoading = false

    /**
     * Only read in this object, never written here.
     */
    var MAINTANACE_PAGE_IS_SHOWING = false
    /**
     * Null means no maintenance; any non-null text, even empty, means maintenance is active.
     */
    var MAINTENANCE: String? = null

    /**
     * Checks the maintenance state and whether a newer version is available by calling an api and getting the latest Version details.
     * */
    fun check(context: Activity) {
        // The guard runs on a plain thread and the request on GlobalScope, so the caller never
        // blocks; every UI step is posted back with runOnUiThread.
        thread {
            try {
                // Check-and-set in one lock: two check calls racing here cannot both see
                // isAPILoading false, so only one request is in flight.
                if (synchronized(VersionHelper) { (!VERSION_DIALOG_SHOWING && !isAPILoading).also { if (it) isAPILoading = true } }) {
                    GlobalScope.launch {
                        try {
                            isAPILoading = true
                            val response = ApiService.getInstance().getVersionDetails("2")
                            isAPILoading = false
                            // The text falls back to "" so that status "1" with no text still
                            // counts as maintenance.
                            if (response.maintenance?.status == "1") {
                                MAINTENANCE = response.maintenance?.text ?: ""
                            } else {
                                MAINTENANCE = null
                            }

                            // Splash and the maintenance screen itself are excluded, so
                            // maintenance never stacks a second MaintenanceActivity or interrupts
                            // startup.
                            if (MAINTANACE_PAGE_IS_SHOWING == false && MAINTENANCE != null && context !is SplashActivity && context !is MaintenanceActivity) {
                                context.runOnUiThread {
                                    try {
                                        context.startActivity(
                                            Intent(
                                                context,
                                                MaintenanceActivity::class.java
                                            )
                                        )
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            } else if (MAINTENANCE == null && context is MaintenanceActivity && MAINTANACE_PAGE_IS_SHOWING) {
                                // Only the visible maintenance screen closes itself once the
                                // server reports that maintenance has ended.
                                context.finish()
                            }

                            if (isVersionGreater(response.versionDetails?.version)) {
                                if (VERSION_FORCE_LOCK && response.versionDetails?.updateType != "1") {
                                    // In this branch updateType is not "1", so the lock always
                                    // becomes false here; for example, a saved lock with
                                    // updateType "0" is lifted and the app restarts at
                                    // SplashActivity instead of prompting.
                                    VERSION_FORCE_LOCK = response.versionDetails?.updateType ?: "" == "1"
                                    context.runOnUiThread {
                                        try {
                                            context.startActivity(
                                                Intent(
                                                    context,
                                                    SplashActivity::class.java
                                                )
                                            )
                                            context.finish()
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }
                                    return@launch
                                }
                                // Elvis binds tighter than ==, so a missing updateType compares ""
                                // with "1" and gives false.
                                VERSION_FORCE_LOCK = response.versionDetails?.updateType ?: "" == "1"
                                // The flag may have been set after the guard passed, so this
                                // second check stops a duplicate dialog.
                                if (VERSION_DIALOG_SHOWING) {
                                    return@launch
                                }

                                // Forced updates prompt on every check; optional ones prompt once,
                                // until the no-newer-version branch clears the shown flag.
                                if (VERSION_FORCE_LOCK || !VERSION_DIALOG_SHOWN_FOR_THIS_LAUNCH) {
                                    VERSION_DIALOG_SHOWING = true
                                    if (context != null) {
                                        context.runOnUiThread {
                                            try {
                                                val title = context.getString(R.string.update)
                                                val message = response.versionDetails?.updateComment
                                                val positiveText = context.getString(R.string.update)
                                                val negativeText = if (VERSION_FORCE_LOCK)
                                                    context.getString(R.string.close)
                                                else
                                                    context.getString(R.string.cancel)
                                                context.showConfirmDialog(
                                                    title,
                                                    message,
                                                    positiveText,
                                                    {
                                                        // The flags are cleared before the link opens, so a
                                                        // later check can run even if the browser launch
                                                        // fails.
                                                        VERSION_DIALOG_SHOWN_FOR_THIS_LAUNCH = true
                                                        VERSION_DIALOG_SHOWING = false
                                                        SPLASH_RESUME_PENDING = false
                                                        context.runOnUiThread {
                                                            try {
                                                                val url = response.versionDetails?.updateUrl
                                                                val intent =
                                                                    Intent(Intent.ACTION_VIEW)
                                                                intent.data = Uri.parse(url)
                                                                context.startActivity(intent)
                                                                if (context is SplashActivity) {
                                                                    SPLASH_RESUME_PENDING = true
                                                                }
                                                            } catch (e: Exception) {
                                                                e.printStackTrace()
                                                            }
                                                        }
                                                    },
                                                    negativeText,
                                                    {
                                                        context.runOnUiThread {
                                                            try {
                                                                VERSION_DIALOG_SHOWING = false
                                                                VERSION_DIALOG_SHOWN_FOR_THIS_LAUNCH = true
                                                                // Under a force lock, declining closes every
                                                                // activity in the task; an optional decline from
                                                                // splash lets startup go on.
                                                                if (VERSION_FORCE_LOCK) {
                                                                    context.finishAffinity()
                                                                } else if (context is SplashActivity) {
                                                                    context.continueAfterVersionCheck()
                                                                }
                                                            } catch (e: Exception) {
                                                                e.printStackTrace()
                                                            }
                                                        }
                                                    },
                                                    false
                                                )
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                        }
                                    }

                                }
                            } else {
                                // No newer version resets all three flags, so a stale force lock
                                // or shown marker cannot affect the next release.
                                VERSION_FORCE_LOCK = false
                                VERSION_DIALOG_SHOWN_FOR_THIS_LAUNCH = false
                                VERSION_DIALOG_SHOWING = false
                            }
                        } catch (e: Exception) {
                            // Clearing the loading flag on failure lets the next check retry
                            // instead of staying blocked.
                            isAPILoading = false
                            e.printStackTrace()
                        }
                    }

                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


}
