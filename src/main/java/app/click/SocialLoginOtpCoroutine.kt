/*
 * Requests an OTP for a social-login registration and, on a success status, opens the OTP screen
 * with the registration data. execute shows the progress dialog, builds the parameters from the
 * activity, and calls getOtpSocialRegistration. On success it serialises a fresh copy of the
 * parameters to JSON for the next screen. Unlike the other request classes here, it shows no
 * message on failure.
 */
package app.click

import android.content.Intent
import app.helpers.ViewUtils
import app.helpers.isStatusSuccess
import app.network.ApiService
import com.ems.mybox.R
import com.ems.mybox.activity.OTPActivity
import com.ems.mybox.activity.SocialLoginActivity
import com.google.gson.Gson
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class SocialLoginOtpCoroutine(private val activity: SocialLoginActivity) : suspend (CoroutineScope) -> Unit {

    /** The shape the Java click listeners launch it in: the activity and the caller's continuation. */
    constructor(activity: SocialLoginActivity, completion: Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) = execute()

    /**
     * If the request fails, the progress dialog is dismissed and nothing more happens; a
     * cancellation still reaches the caller.
     */
    suspend fun execute() {
        activity.progressDialog.show()
        val params = activity.buildRegistrationParams()
        val response = try {
            ApiService.getInstance().getOtpSocialRegistration(params)
        } catch (e: Exception) {
            activity.progressDialog.dismiss()
            // Dismissing before the rethrow keeps the dialog from staying open while the coroutine
            // still ends as cancelled.
            if (e is CancellationException) throw e
            return
        }
        if (isStatusSuccess(response)) {
            activity.progressDialog.dismiss()
            // fireBasePhone and the description join the address and city text with no separator,
            // so "A" and "B" give "AB"; the resending token and verification id are sent empty.
            activity.startActivity(
                Intent(activity, OTPActivity::class.java)
                    .putExtra("data", Gson().toJson(activity.buildRegistrationParams()))
                    .putExtra(
                        "fireBasePhone",
                        "${activity.binding.addressInput.text}${activity.binding.cityInput.text}"
                    )
                    .putExtra("ForceResendingToken", "")
                    .putExtra("verificationId", "")
                    .putExtra("isSocial", true)
                    .putExtra(
                        "otpDescription",
                        "${activity.getString(R.string.enterOTPmsg)} ${activity.binding.addressInput.text}${activity.binding.cityInput.text}"
                    )
            )
        }

        // Reached for both statuses; a non-success response ends here with no message.
        activity.progressDialog.dismiss()
    }
}
