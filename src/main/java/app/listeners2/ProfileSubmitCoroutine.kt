/*
 * Asks the server to delete the account, sending no extra parameters. On success it logs out,
 * opens the login screen and finishes the current activity; otherwise it shows the server's
 * message.
 */
package app.listeners2

import app.dialog.showFragmentAlert
import android.content.Intent
import app.helpers.AppPrefs
import app.helpers.ViewUtils
import app.helpers.buildRequestParams
import app.helpers.extractMessage
import app.helpers.isStatusSuccess
import app.network.ApiService
import com.ems.mybox.activity.LoginActivity
import com.ems.mybox.fragments.MyProfileFragment
import kotlinx.coroutines.CancellationException

/** Deletes the user's account and returns to the login screen on success. */
suspend fun profileSubmit(fragment: MyProfileFragment) {
    fragment.progressDialog?.show()
    try {
        val api = ApiService.getInstance()
        val response = api.deleteAccount(buildRequestParams())
        // Dismissed before the result is handled, so the alert or the screen change follows a
        // closed dialog.
        fragment.progressDialog?.dismiss()
        if (isStatusSuccess(response)) {
            AppPrefs.logout()
            fragment.startActivity(Intent(fragment.context, LoginActivity::class.java))
            fragment.activity?.finish()
        } else {
            fragment.showFragmentAlert(extractMessage(response))
        }
    } catch (e: Exception) {
        if (e !is CancellationException) fragment.showFragmentAlert(e.localizedMessage ?: e.toString())
    }
    // Repeats the dismiss for the exception path, where the earlier one may not have run.
    fragment.progressDialog?.dismiss()
}

/** Runs [profileSubmit] (account deletion) for [fragment]. */
class ProfileSubmitCoroutine(private val fragment: MyProfileFragment) {
    suspend fun run() = profileSubmit(fragment)
}
