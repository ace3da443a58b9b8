package app.click

import app.dialog.showMessage
import android.content.Intent
import android.os.Parcelable
import android.view.View
import app.helpers.ViewUtils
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
        if (ViewUtils.isEmptyText(S)) {
            T.error = activity.getString(R.string.pleaseEnterFirstname)
        } else if (ViewUtils.isEmptyText(P)) {
            Q.error = activity.getString(R.string.pleaseEnterLastname)
        } else if (ViewUtils.isEmptyText(N) || !ViewUtils.isValidEmail(N)) {
            O.error = activity.getString(R.string.pleaseEnterEmail)
        } else if (ViewUtils.isEmptyText(K)) {
            L.setText(activity.getString(R.string.pleaseEnterCountryCode))
            L.visibility = View.VISIBLE
        } else if (!ViewUtils.isValidPhone(W)) {
            Y.error = activity.getString(R.string.plsEnterValidPhoneNumber)
        } else if (ViewUtils.isEmptyText(U)) {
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
