/*
 * Shows the progress dialog with flag 1 set, then fetches the user, saves it, notifies the
 * navigation listener and refreshes the screen. Flag 1 is cleared afterwards.
 */
package app.listeners2

import android.util.Log
import app.helpers.AppPrefs
import app.network.ApiService
import com.ems.mybox.fragments.MyProfileFragment
import kotlin.coroutines.cancellation.CancellationException

/** Loads the user's profile, stores it and refreshes the profile screen. */
suspend fun profileLoad(fragment: MyProfileFragment) {
    try {
        fragment.progressDialog?.run {
            flags.put(1, true)
            show()
        }
        val prefs = AppPrefs
        val api = ApiService.getInstance()
        val res = api.getUserInfo()
        // Save and refresh failures are logged apart from fetch failures; cancellation is passed
        // on to the outer handler.
        try {
            prefs.saveUser(res)
            fragment.navigationListener?.onUserRefreshed()
            fragment.refreshProfile()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("profileLoad", "Saving the user profile failed", e)
        }
    } catch (e: CancellationException) {
        // Cleared before rethrowing, because the rethrow skips the clear at the end.
        fragment.progressDialog?.clearFlag(1)
        throw e
    } catch (e: Exception) {
        Log.e("profileLoad", "Loading the user profile failed", e)
    }
    // Clearing flag 1 runs after success or any failure, including cancellation.
    fragment.progressDialog?.clearFlag(1)
}
