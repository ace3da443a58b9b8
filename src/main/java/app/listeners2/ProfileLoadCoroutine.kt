package app.listeners2

import app.helpers.AppPrefs
import app.network.ApiService
import com.ems.mybox.fragments.MyProfileFragment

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
        try {
            prefs.saveUser(res)
            fragment.navigationListener?.onUserRefreshed()
            fragment.refreshProfile()
        } catch (ignored: Exception) {
        }
    } catch (ignored: Exception) {
    }
    // Clearing flag 1 runs after success or any failure, because both catch blocks swallow every
    // exception.
    fragment.progressDialog?.clearFlag(1)
}
