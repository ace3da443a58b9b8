/*
 * Starts a forgot-password request by phone and, when the server accepts it, opens the OTP screen
 * with the phone details. execute shows the progress dialog, normalises the country code, and
 * calls forgotPassword with type "1". It then either starts OTPActivity or shows the server's
 * message. Exceptions other than cancellation are shown as well, and the dialog is dismissed
 * afterwards.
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
import com.ems.mybox.activity.ForgotPasswordActivity
import com.ems.mybox.activity.OTPActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ForgotPasswordCoroutine(private val activity: ForgotPasswordActivity) : suspend (CoroutineScope) -> Unit {

    /** The shape the Java click listeners launch it in: the activity and the caller's continuation. */
    constructor(activity: ForgotPasswordActivity, completion: Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        activity.progressDialog?.show()
        try {
            // Removes every plus sign, then the surrounding spaces, so " +44 " becomes "44"; if
            // binding is null the text is the string "null".
            val phoneCode = activity.binding?.firstField?.text.toString()
                .replace("+", "")
                .trim()

            // email is sent empty because this is the phone variant; mobile_number gets the field
            // view itself, not its text.
            val params = buildRequestParams(
                "phonecode" to phoneCode,
                "mobile_number" to activity.binding?.secondField,
                "type" to "1",
                "email" to ""
            )

            val response = ApiService.getInstance().forgotPassword(params)
            if (isStatusSuccess(response)) {
                // phonecode carries the normalised code, while otpDescription joins the message
                // string with the raw code field and the number field, so it keeps any plus sign.
                activity.startActivity(
                    Intent(activity, OTPActivity::class.java)
                        .putExtra("isForgotPasswordUsingPhone", true)
                        .putExtra("phonecode", phoneCode)
                        .putExtra("mobile_number", "${activity.binding?.secondField?.text}")
                        .putExtra("type", "1")
                        .putExtra(
                            "otpDescription",
                            activity.getString(R.string.enterOTPmsg) +
                                " ${activity.binding?.firstField?.text} ${activity.binding?.secondField?.text}"
                        )
                )
            } else {
                activity.showMessage(extractMessage(response))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (e !is CancellationException) activity.showMessage(e.localizedMessage ?: e.toString())
        }
        activity.progressDialog?.dismiss()
    }
}
