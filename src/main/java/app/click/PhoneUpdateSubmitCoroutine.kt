/*
 * Suspend block for the phone update screen's submit. It validates the built request with the
 * server, and on success it opens the OTP screen through the activity's result launcher with a
 * payload that marks the flow as social. A failed status shows the server message. On an exception
 * it dismisses the dialog and returns without a message, rethrowing only cancellation.
 */
package app.click

import app.dialog.showMessage
import android.content.Intent
import android.os.Bundle
import app.helpers.ViewUtils
import app.helpers.extractMessage
import app.helpers.isStatusSuccess
import app.network.ApiService
import com.ems.mybox.R
import com.ems.mybox.activity.OTPActivity
import com.ems.mybox.activity.PhoneUpdateActivity
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException

class PhoneUpdateSubmitCoroutine(private val activity: PhoneUpdateActivity) : suspend (CoroutineScope) -> Unit {

    /** The shape the Java click listeners launch it in: the activity and the caller's continuation. */
    constructor(activity: PhoneUpdateActivity, completion: Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) = run()
    suspend fun run() {
        activity.progressDialog.show()

        val updateResponse = try {
            ApiService.getInstance().validateUser(
                activity.buildPhoneUpdateRequest()
            )
        } catch (e: Exception) {
            activity.progressDialog.dismiss()
            if (e is CancellationException) throw e
            return
        }

        if (isStatusSuccess(updateResponse)) {
            activity.progressDialog.dismiss()

            val otpPayload = Bundle().apply {
                // The request is built a second time and serialized to JSON for the OTP screen to
                // send.
                putString("data", Gson().toJson(activity.buildPhoneUpdateRequest()))
                // The phone is the two input texts joined with no separator, and the same text is
                // appended to the OTP description.
                putString("fireBasePhone", "${activity.binding.addressInput.text}${activity.binding.cityInput.text}")
                putString("ForceResendingToken", "")
                putString("verificationId", "")
                putBoolean("isSocial", true)
                putString(
                    "otpDescription",
                    "${activity.getString(R.string.enterOTPmsg)} ${activity.binding.addressInput.text}${activity.binding.cityInput.text}"
                )
                // putAll runs last, so an incoming extra with the same name replaces the value set
                // above.
                putAll(activity.intent.extras)
            }

            activity.resultLauncher.launch(
                Intent(activity, OTPActivity::class.java).apply {
                    putExtras(otpPayload)
                }
            )
        } else {
            activity.showMessage(extractMessage(updateResponse))
        }

        // On success this dismisses a second time after the earlier call. The failed-status branch
        // relies on this call alone.
        activity.progressDialog.dismiss()
    }
}
