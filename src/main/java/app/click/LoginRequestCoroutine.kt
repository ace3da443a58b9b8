/*
 * Runs the phone-and-password login. The click-listener wrapper delegates to loginRequest, which
 * shows the progress dialog and posts the credentials. On a "200" status it stores the token,
 * user, basket cache and a push tag, then settles the "bio_token_enabled", "bio_token" and
 * "bio_customerId" preferences that LoginBiometricLauncher reads, sometimes after a confirm
 * dialog. Finally navigateAfterLogin either returns RESULT_OK to a caller that asked for a result
 * or continues through the splash navigator.
 */
package app.click

import app.dialog.showConfirmDialog
import app.dialog.showMessage
import android.app.Activity
import android.os.Build
import androidx.biometric.BiometricManager
import app.helpers.AppPrefs
import app.helpers.ViewUtils
import app.helpers.buildRequestParams
import app.network.ApiService
import com.ems.mybox.R
import com.ems.mybox.activity.LoginActivity
import com.ems.mybox.activity.SplashActivity
import com.ems.mybox.fragments.BasketFragment
import com.onesignal.OneSignal
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The login button's request as the Java click listener launches it: the activity and the caller's
 * continuation.
 */
class LoginRequestCoroutine(private val activity: LoginActivity) : suspend (CoroutineScope) -> Unit {
    /**
     * Matches the (activity, continuation) shape the Java caller uses; the continuation is not
     * kept.
     */
    constructor(activity: LoginActivity, completion: Continuation<*>?) : this(activity)

    /**
     * The scope argument is ignored; the login runs in whatever coroutine the caller launched.
     */
    override suspend fun invoke(scope: CoroutineScope) = loginRequest(activity)
}

/**
 * Shared login request coroutine.
 *
 * @param activity subject activity.
 */
internal suspend fun loginRequest(activity: LoginActivity) {
    // The dialog is dismissed on every exit: at the end after success or a handled error, and
    // inside the catch before cancellation is rethrown.
    activity.progressDialog?.show()
    try {
        val api = ApiService.getInstance()
        // The country field is stripped of "+", the two escaped characters and outer whitespace,
        // so " +44" is sent as "44".
        val response = api.login(
            buildRequestParams(
                *arrayOf(
                    "phonecode" to activity.binding.countryEditText.text.toString()
                        .replace("+", "")
                        .replace("\u202a", "")
                        .replace("\u202b", "")
                        .trim(),
                    "mobile_number" to activity.binding.phoneEditText,
                    "password" to activity.binding.passwordEditText,
                ),
            ),
        )
        if (response.status == "200") {
            AppPrefs.saveToken(response.token)
            AppPrefs.saveUser(response)
            BasketFragment.saveCache(activity, true)
            OneSignal.sendTag("customer_id", response.customerId ?: "-1")
            // Setup Biometric Authentication + offer Biometric Auth
            val prefs = AppPrefs
            // Biometric login is offered only while it is not yet enabled; when it is already
            // enabled, the final else branch refreshes the stored token and customer id from this
            // login.
            if (!prefs.preferences.getBoolean("bio_token_enabled", false)) {
                // Devices below API 23, or whose canAuthenticate result is 12 or 1, skip the offer
                // and have their biometric state cleared.
                val biometricModuleMissing = Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                        BiometricManager.from(activity).canAuthenticate().let {
                            it == 12 || it == 1 // no hardware or hardware unavailable
                        }
                if (!biometricModuleMissing) {
                    // Only a result of exactly 0 shows the prompt; any other result that is not 12
                    // or 1 also clears the biometric state.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && BiometricManager.from(activity)
                            .canAuthenticate() == 0
                    ) {
                        // On this path navigation waits for the user's choice, since
                        // navigateAfterLogin runs only inside the two dialog callbacks.
                        activity.showConfirmDialog(
                            activity.getString(R.string.app_name),
                            activity.getString(R.string.bioAsk),
                            activity.getString(R.string.ok),
                            {
                                // Accepting stores this login's token and customer id so the
                                // biometric launcher can reuse them later.
                                prefs.saveBoolean("bio_token_enabled", true)
                                prefs.saveString("bio_token", response.token)
                                prefs.saveString("bio_customerId", response.customerId)
                                navigateAfterLogin(activity)
                            },
                            activity.getString(R.string.no),
                            {
                                // Declining clears the stored values but leaves
                                // "bio_token_enabled" unset, so the offer is shown again at the
                                // next password login.
                                prefs.saveString("bio_token", null)
                                prefs.saveString("bio_customerId", null)
                                navigateAfterLogin(activity)
                            }
                        )
                    } else {
                        prefs.saveBoolean("bio_token_enabled", false)
                        prefs.saveString("bio_token", null)
                        prefs.saveString("bio_customerId", null)
                        navigateAfterLogin(activity)
                    }
                } else {
                    prefs.saveBoolean("bio_token_enabled", false)
                    prefs.saveString("bio_token", null)
                    prefs.saveString("bio_customerId", null)
                    navigateAfterLogin(activity)
                }
            } else {
                prefs.saveBoolean("bio_token_enabled", true)
                prefs.saveString("bio_token", response.token)
                prefs.saveString("bio_customerId", response.customerId)
                navigateAfterLogin(activity)
            }
        } else {
            AppPrefs.languageFlag
            activity.showMessage(response.message)
        }
    } catch (e: Exception) {
        // Cancellation has to propagate, so the dialog is dismissed here and the exception is
        // rethrown before the generic reporting below.
        if (e is CancellationException) {
            activity.progressDialog?.dismiss()
            throw e
        }
        e.printStackTrace()
        // Falls back to toString() when the exception has no localized message.
        activity.showMessage(e.localizedMessage ?: e.toString())
    }
    activity.progressDialog?.dismiss()
}

/**
 * Navigate user after login with optional foreground result.
 *
 * @param activity subject activity.
 */
private fun navigateAfterLogin(activity: LoginActivity) {
    // A missing intent or extra counts as false, so only callers that set "isForResult" to true
    // get RESULT_OK and a finished activity.
    if (activity.intent?.getBooleanExtra("isForResult", false) == true) {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    } else {
        SplashActivity.navigator.navigate(activity)
    }
}
