/*
 * Validates the sign-up form and, when the activity reports the user as available, opens
 * OTPActivity with the serialized signup request and the full phone number. The wrapper class lets
 * the Java click listener launch registerSubmit as a suspend block. The checks run in a fixed
 * order and stop at the first failing one, so each submit shows at most one error.
 */
package app.click

import app.dialog.showMessage
import android.content.Intent
import android.os.Parcelable
import android.view.View
import app.helpers.isEmptyText
import app.helpers.isValidEmail
import app.helpers.isValidPhone
import com.ems.mybox.R
import com.ems.mybox.activity.OTPActivity
import com.ems.mybox.activity.RegisterActivity
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The sign-up submit as the Java click listener launches it: the activity and the caller's
 * continuation.
 */
class RegisterSubmitCoroutine(private val activity: RegisterActivity) : suspend (CoroutineScope) -> Unit {
    /**
     * Matches the (activity, continuation) shape the Java caller uses; the continuation is not
     * kept.
     */
    constructor(activity: RegisterActivity, completion: Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) = registerSubmit(activity)
}

/**
 * Shared signup submit coroutine.
 *
 * @param activity subject activity.
 */
internal suspend fun registerSubmit(activity: RegisterActivity) {
    // Becomes true only when the else-if chain reaches its last branch. For example, an empty
    // first field reports its error and skips the email check entirely.
    var valid = false
    activity.binding.run {
        if (editText4.isEmptyText()) {
            inputLayout4.error = activity.getString(R.string.pleaseEnterFirstname)
        } else if (editText3.isEmptyText()) {
            inputLayout3.error = activity.getString(R.string.pleaseEnterLastname)
        } else if (editText2.isEmptyText() || !editText2.isValidEmail()) {
            inputLayout2.error = activity.getString(R.string.pleaseEnterEmail)
        } else if (editText1.isEmptyText()) {
            // The country code error goes to a separate text view, which is made visible, rather
            // than to an input layout.
            textView4.setText(activity.getString(R.string.pleaseEnterCountryCode))
            textView4.visibility = View.VISIBLE
        } else if (!editText6.isValidPhone()) {
            inputLayout6.error = activity.getString(R.string.plsEnterValidPhoneNumber)
        } else if (editText5.isEmptyText()) {
            inputLayout5.error = activity.getString(R.string.please_enter_a_password)
        } else if (!imageView3.isSelected) {
            activity.showMessage(activity.getString(R.string.pleaseAgreeTC))
        } else if (!imageView2.isSelected) {
            activity.showMessage(activity.getString(R.string.pleaseAgreePC))
        } else if (!imageView1.isSelected) {
            activity.showMessage(activity.getString(R.string.pleaseAgreeOurFAP))
        } else {
            valid = true
        }
    }
    if (!valid) return
    activity.progressDialog.show()

    // The progress dialog stays up while isUserAvailable runs, and both branches dismiss it. Only
    // a true result continues to OTP.
    when (activity.isUserAvailable()) {
        true -> {
            activity.progressDialog.dismiss()
            val intent = Intent(activity, OTPActivity::class.java)
            intent.putExtra("data", Gson().toJson(activity.buildSignupRequest())) // send data
            // Country code and number are joined with no separator, so "44" and "7700" give
            // "447700".
            intent.putExtra("fireBasePhone", (activity.binding.editText1.text.toString()
                    + activity.binding.editText6.text.toString()))
            // The cast to Parcelable makes Kotlin pick the Parcelable overload of putExtra for the
            // explicit null.
            intent.putExtra("ForceResendingToken", null as Parcelable?)
            intent.putExtra("verificationId", "p0")
            intent.putExtra(
                "otpDescription",
                (activity.getString(R.string.enterOTPmsg) + ' '
                        + activity.binding.editText1.text.toString()
                        + activity.binding.editText6.text.toString())
            )
            activity.startActivity(intent)
        }
        else -> {
            activity.progressDialog.dismiss()
        }
    }
}
