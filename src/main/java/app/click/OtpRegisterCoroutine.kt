/*
 * Suspend block run when the OTP screen confirms either a registration or, for social sign-in, a
 * phone update. It sends the activity's OTP request to the matching endpoint. For registration it
 * may ask whether to turn on biometric login, then stores the token and user, tags the push
 * subscription with the customer id and hands navigation to the splash navigator. For the social
 * path it reloads the user info, stores it and returns RESULT_OK with the incoming extras.
 */
package app.click

import app.dialog.showConfirmDialog
import app.dialog.showMessage
import android.app.Activity
import android.content.Intent
import android.os.Build
import androidx.biometric.BiometricManager
import app.helpers.AppPrefs
import app.network.ApiService
import com.ems.mybox.R
import com.ems.mybox.activity.OTPActivity
import com.ems.mybox.activity.SplashActivity
import com.ems.mybox.model.ResponseLogin
import com.onesignal.OneSignal
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class OtpRegisterCoroutine(private val activity: OTPActivity) : suspend (CoroutineScope) -> Unit {

    /** The shape the Java click listeners launch it in: the activity and the caller's continuation. */
    constructor(activity: OTPActivity, completion: Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) = run()
    suspend fun run() {
        activity.progressDialog.show()
        try {
            // The isSocial extra chooses the endpoint here and the branch below. Both calls yield
            // the same login response type.
            val loginResponse = if (activity.intent.getBooleanExtra("isSocial", false)) {
                ApiService.getInstance().updatePhone(activity.getOtpRequest())
            } else {
                ApiService.getInstance().register(activity.getOtpRequest())
            }

            // Status is compared as a string, so only exactly "200" counts as success. When
            // languageFlag is true, messageAr is shown.
            if (loginResponse.status != "200") {
                if (AppPrefs.languageFlag) {
                    activity.showMessage(loginResponse.messageAr)
                } else {
                    activity.showMessage(loginResponse.message)
                }
                return
            }

            if (!activity.intent.getBooleanExtra("isSocial", false)) {
                // Offer biometric login only when the device has usable biometric hardware
                if (
                    !AppPrefs.preferences.getBoolean("bio_token_enabled", false) &&
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                    BiometricManager.from(activity).canAuthenticate().let {
                        // Any result other than no hardware or hardware unavailable passes here,
                        // for example none enrolled. The inner check then requires
                        // BIOMETRIC_SUCCESS before asking the user.
                        it != BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE &&
                                it != BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE
                    }
                ) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                        BiometricManager.from(activity).canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS
                    ) {
                        // Both buttons finish the login. Only OK keeps the token and customer id
                        // for biometric login, while No clears them.
                        activity.showConfirmDialog(
                            activity.getString(R.string.app_name),
                            activity.getString(R.string.bioAsk),
                            activity.getString(R.string.ok),
                            {
                                AppPrefs.saveBoolean("bio_token_enabled", true)
                                AppPrefs.saveString("bio_token", loginResponse.token)
                                AppPrefs.saveString("bio_customerId", loginResponse.customerId)
                                completeLogin(loginResponse, activity)
                            },
                            activity.getString(R.string.no),
                            {
                                AppPrefs.saveString("bio_token", null)
                                AppPrefs.saveString("bio_customerId", null)
                                completeLogin(loginResponse, activity)
                            }
                        )
                        // Completion is left to the dialog buttons. The finally still dismisses
                        // the progress dialog right away.
                        return
                    }
                }

                // Reached when biometrics are unsupported or not ready, or when bio_token_enabled
                // was already true. The flag and the stored biometric credentials are all reset.
                AppPrefs.saveBoolean("bio_token_enabled", false)
                AppPrefs.saveString("bio_token", null)
                AppPrefs.saveString("bio_customerId", null)

                completeLogin(loginResponse, activity)
                return
            }

            // Social path: the profile is fetched fresh and stored rather than taken from the
            // login response.
            val userInfo = ApiService.getInstance().getUserInfo()
            AppPrefs.saveUser(userInfo)

            // A null customerId is tagged as "-1".
            OneSignal.sendTag("customer_id", loginResponse.customerId ?: "-1")

            activity.setResult(
                Activity.RESULT_OK,
                Intent().apply {
                    // The !! throws if the screen has no extras, and the catch below turns that
                    // into a shown message.
                    putExtras(activity.intent.extras!!)
                }
            )

            activity.finish()
        } catch (e: Exception) {
            e.printStackTrace()
            if (e !is CancellationException) activity.showMessage(e.localizedMessage ?: e.toString())
        } finally {
            activity.progressDialog.dismiss()
        }
    }

    companion object {
        /**
         * Completes the registration branch. It stores the token and user, tags push with the
         * customer id or "-1", and only then lets the splash navigator pick the next screen.
         */
        private fun completeLogin(loginResponse: ResponseLogin, activity: OTPActivity) {
            AppPrefs.saveToken(loginResponse.token)
            AppPrefs.saveUser(loginResponse)
            OneSignal.sendTag("customer_id", loginResponse.customerId ?: "-1")
            SplashActivity.navigator.navigate(activity)
        }
    }
}
