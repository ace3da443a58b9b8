/*
 * Sends the new password for the forgot-password flow and reacts to the result on the given
 * activity. execute shows the progress dialog, builds the request from a binding field and the
 * customer_id and token intent extras, calls changePassword, and shows the server message with a
 * callback. Any Exception is caught, so the dismiss at the end runs on every path that returns
 * normally.
 */
package app.click

import app.dialog.showMessage
import android.content.Intent
import app.helpers.ViewUtils
import app.helpers.buildRequestParams
import app.helpers.extractMessage
import app.helpers.isStatusSuccess
import app.network.ApiService
import com.ems.mybox.activity.ChangePasswordAfterForgotOTPActivity
import com.ems.mybox.activity.LoginActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ChangePasswordOtpCoroutine(private val activity: ChangePasswordAfterForgotOTPActivity) : suspend (CoroutineScope) -> Unit {

    /** The shape the Java click listeners launch it in: the activity and the caller's continuation. */
    constructor(activity: ChangePasswordAfterForgotOTPActivity, completion: Continuation<*>?) : this(activity)

    /**
     * Lets a coroutine launcher run the object directly; the scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        activity.progressDialog?.show()
        try {
            val params = buildRequestParams(
                "password" to activity.binding?.emailEdit,
                "customer_id" to activity.intent.getStringExtra("customer_id"),
                "token" to activity.intent.getStringExtra("token")
            )

            val response = ApiService.getInstance().changePassword(params)
            val message = extractMessage(response)

            activity.showMessage(message, {
                if (isStatusSuccess(response)) {
                    // On a success status the callback finishes this activity and those below it
                    // in the task, then opens LoginActivity, so Back cannot return to the reset
                    // screens.
                    activity.finishAffinity()
                    activity.startActivity(Intent(activity, LoginActivity::class.java))
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            // A cancellation is printed but neither shown nor rethrown, so execution still reaches
            // the dismiss below.
            if (e !is CancellationException) activity.showMessage(e.message ?: e.toString(), {})
        }
        activity.progressDialog?.dismiss()
    }
}
