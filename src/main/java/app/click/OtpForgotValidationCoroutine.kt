/*
 * Suspend block launched from the OTP screen for the forgot-password flow. It sends the phone,
 * email, type and entered OTP to the forgot-OTP validation endpoint. On success it closes the OTP
 * screen and opens the change-password screen with the returned token and customer_id. A failed
 * status shows the server message, and exceptions other than cancellation show their own message.
 * The progress dialog is shown before the request and dismissed in finally on every path.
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
import com.ems.mybox.activity.OTPActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class OtpForgotValidationCoroutine(private val activity: OTPActivity) : suspend (CoroutineScope) -> Unit {

    /** The shape the Java click listeners launch it in: the activity and the caller's continuation. */
    constructor(activity: OTPActivity, completion: Continuation<*>?) : this(activity)

    /**
     * The scope is ignored and work goes to run, so the class works both as a launched coroutine
     * block and as a direct call.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()
    suspend fun run() {
        activity.progressDialog?.show()
        try {
            // Phone, email and type come from the extras that started the OTP screen. The OTP is
            // read from the input view at the moment of the call.
            val otpResponse = ApiService.getInstance().validateForgotOtp(
                buildRequestParams(
                    "phonecode" to activity.intent.getStringExtra("phonecode"),
                    "mobile_number" to activity.intent.getStringExtra("mobile_number"),
                    "type" to activity.intent.getStringExtra("type"),
                    "email" to activity.intent.getStringExtra("email"),
                    "otp" to activity.binding.otpView.text.toString(),
                    "type" to activity.intent.getStringExtra("type"),
                )
            )

            if (isStatusSuccess(otpResponse)) {
                val token = otpResponse.get("token").asString
                val customerId = otpResponse.get("customer_id").asString

                // finish only schedules the close, so starting the next activity afterwards still
                // works, and the OTP screen does not stay on the back stack.
                activity.finish()

                activity.startActivity(
                    Intent(activity, ChangePasswordAfterForgotOTPActivity::class.java)
                        .putExtra("token", token)
                        .putExtra("customer_id", customerId)
                )
            } else {
                activity.showMessage(extractMessage(otpResponse))
            }
        } catch (e: Exception) {
            // Any failure is logged and shown to the user, including a missing token or customer_id
            // in an ok response. The dialog still closes in finally.
            e.printStackTrace()
            // A CancellationException is logged but not shown to the user.
            if (e !is CancellationException) activity.showMessage(e.localizedMessage ?: e.toString())
        } finally {
            activity.progressDialog?.dismiss()
        }
    }
}
