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

/**
 * Shared signup submit coroutine.
 *
 * @param activity subject activity.
 */
internal suspend fun registerSubmit(activity: RegisterActivity) {
    var valid = false
    activity.getBinding().run {
        if (S.isEmptyText()) {
            T.error = activity.getString(R.string.pleaseEnterFirstname)
        } else if (P.isEmptyText()) {
            Q.error = activity.getString(R.string.pleaseEnterLastname)
        } else if (N.isEmptyText() || !N.isValidEmail()) {
            O.error = activity.getString(R.string.pleaseEnterEmail)
        } else if (K.isEmptyText()) {
            L.setText(activity.getString(R.string.pleaseEnterCountryCode))
            L.visibility = View.VISIBLE
        } else if (!W.isValidPhone()) {
            Y.error = activity.getString(R.string.plsEnterValidPhoneNumber)
        } else if (U.isEmptyText()) {
            V.error = activity.getString(R.string.please_enter_a_password)
        } else if (!E.isSelected) {
            activity.showMessage(activity.getString(R.string.pleaseAgreeTC))
        } else if (!C.isSelected) {
            activity.showMessage(activity.getString(R.string.pleaseAgreePC))
        } else if (!A.isSelected) {
            activity.showMessage(activity.getString(R.string.pleaseAgreeOurFAP))
        } else {
            valid = true
        }
    }
    if (!valid) return
    activity.progressDialog.show()

    when (activity.isUserAvailable()) {
        true -> {
            val intent = Intent(activity, OTPActivity::class.java)
            intent.putExtra("data", Gson().toJson(activity.buildSignupRequest())) // send data
            intent.putExtra("fireBasePhone", (activity.getBinding().K.text.toString()
                    + activity.getBinding().W.text.toString()))
            intent.putExtra("ForceResendingToken", null as Parcelable?)
            intent.putExtra("verificationId", "p0")
            intent.putExtra(
                "otpDescription",
                (activity.getString(R.string.enterOTPmsg) + ' '
                        + activity.getBinding().K.text.toString()
                        + activity.getBinding().W.text.toString())
            )
            activity.startActivity(intent)
        }
        else -> {
            activity.progressDialog.dismiss()
        }
    }
}
