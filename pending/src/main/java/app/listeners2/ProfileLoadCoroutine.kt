package app.listeners2

import app.helpers.AppPrefs
import app.network.ApiService
import com.ems.mybox.fragments.MyProfileFragment

/** Loads the user's profile, stores it and refreshes the profile screen. */
suspend fun profileLoad(fragment: MyProfileFragment) {
    try {
        fragment.loadingDialog()?.run {
            flags.put(1, true)
            show()
        }
        val prefs = AppPrefs
        val api = ApiService.getInstance()
        val res = api.getUserInfo()
        try {
            prefs.saveUser(res)
            fragment.profileSettingsScreen?.updateScreen()
            fragment.refreshProfile()
        } catch (ignored: Exception) {
        }
    } catch (ignored: Exception) {
    }
    // Clearing flag 1 runs after success or any failure, because both catch blocks swallow every
    // exception.
    fragment.loadingDialog()?.clearFlag(1)
}
