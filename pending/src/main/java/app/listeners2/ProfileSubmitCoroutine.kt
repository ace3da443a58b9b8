package app.listeners2

import android.content.Intent
import app.helpers.AppPrefs
import app.helpers.ViewUtils
import app.helpers.buildRequestParams
import app.helpers.extractMessage
import app.helpers.isStatusSuccess
import app.network.ApiService
import com.ems.mybox.activity.LoginActivity
import com.ems.mybox.fragments.MyProfileFragment
import com.google.gson.internal.c_2

/** Deletes the user's account and returns to the login screen on success. */
suspend fun profileSubmit(fragment: MyProfileFragment) {
    fragment.loadingDialog()?.show()
    try {
        val api = ApiService.getInstance()
        val response = api.deleteAccount(buildRequestParams())
        // Dismissed before branching, so neither navigation nor the message appears under the
        // dialog.
        fragment.loadingDialog()?.dismiss()
        if (isStatusSuccess(response)) {
            AppPrefs.logout()
            fragment.startActivity(Intent(fragment.context, LoginActivity::class.java))
            fragment.activity?.finish()
        } else {
            c_2.l(fragment, extractMessage(response), null, null, null, null, 126)
        }
    } catch (ignored: Exception) {
    }
    // Repeated for the exception path, which skips the dismiss above.
    fragment.loadingDialog()?.dismiss()
}
