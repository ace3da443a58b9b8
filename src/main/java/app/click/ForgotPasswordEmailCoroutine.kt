/*
 * Starts a forgot-password request by email and, on a success status, opens the OTP screen for
 * that address. execute shows the progress dialog, then sends type "2" with empty phone fields and
 * the email field. It then starts OTPActivity or shows the server's message. Any Exception is
 * caught, so the dialog is dismissed afterwards.
 */
package app.click

import app.dialog.showMessage
import android.content.Intent
import app.helpers.ViewUtils
import app.helpers.buildRequestParams
import app.helpers.extractMessage
import app.helpers.isStatusSuccess
import app.network.ApiService
import com.ems.mybox.R
import com.ems.mybox.activity.ForgotPasswordEmailActivity
import com.ems.mybox.activity.OTPActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ForgotPasswordEmailCoroutine(private val activity: ForgotPasswordEmailActivity) : suspend (CoroutineScope) -> Unit {

    /** The shape the Java click listeners launch it in: the activity and the caller's continuation. */
    constructor(activity: ForgotPasswordEmailActivity, completion: Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        activity.progressDialog?.show()
        try {
            // The email value is the input view itself, not its text; phonecode and mobile_number
            // are blank because this is the email variant.
            val params = buildRequestParams(
                "type" to "2",
                "phonecode" to "",
                "mobile_number" to "",
                "email" to activity.binding.emailInput
            )

            val response = ApiService.getInstance().forgotPassword(params)
            if (isStatusSuccess(response)) {
                activity.startActivity(
                    Intent(activity, OTPActivity::class.java)
                        .putExtra("isForgotPasswordUsingEmail", true)
                        .putExtra("email", "${activity.binding.emailInput.text}")
                        .putExtra("type", "2")
                        .putExtra(
                            "otpDescription",
                            "${activity.getString(R.string.enterOTPmsgEmail)} ${activity.binding.emailInput.text}"
                        )
                )
            } else {
                activity.showMessage(extractMessage(response))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Interpolation turns a null localized message into the text "null"; a cancellation
            // shows nothing.
            if (e !is CancellationException) activity.showMessage("${e.localizedMessage}")
        }
        activity.progressDialog?.dismiss()
    }
}
