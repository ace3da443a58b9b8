/*
 * Logs a user back in from the token and customer id stored under "bio_token" and
 * "bio_customerId". Invoking the launcher starts a coroutine in the activity's lifecycle scope and
 * asks the server for that user's info. On a "200" status it saves the user, the token and a push
 * tag, then hands the activity to the splash navigator. Any other exception ends the coroutine
 * without a message.
 */
package app.click

import androidx.lifecycle.lifecycleScope
import app.dialog.showMessage
import app.helpers.AppPrefs
import app.helpers.ViewUtils
import app.helpers.buildRequestParams
import app.network.ApiService
import com.ems.mybox.activity.LoginActivity
import com.ems.mybox.activity.SplashActivity
import com.onesignal.OneSignal
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * Lazy biometric launcher invoked by the activity.
 *
 * @property activity subject activity.
 */
internal class LoginBiometricLauncher(
    private val activity: LoginActivity,
) : () -> Unit {

    override fun invoke() {
        activity.lifecycleScope.launch {
            val prefs = AppPrefs
            val api: ApiService = ApiService.getInstance()
            val response = try {
                api.getUserInfo(
                buildRequestParams(
                    *arrayOf(
                        "token" to prefs.preferences.getString("bio_token", null),
                        "customer_id" to prefs.preferences.getString("bio_customerId", null),
                    ),
                ),
            )
            } catch (e: CancellationException) {
                // Rethrown so that cancelling the lifecycle scope, as when the activity is
                // destroyed, still stops the coroutine and is not handled like a request failure.
                throw e
            } catch (e: Exception) {
                return@launch
            }
            // A stored token the server no longer accepts (status other than "200") logs no one in.
            if (response.status != "200") {
                activity.showMessage(response.message)
                return@launch
            }
            // The session token saved next comes from the stored biometric token, not from the
            // response, so it is the token the server just accepted.
            prefs.saveUser(response)
            prefs.saveToken(prefs.preferences.getString("bio_token", null))
            OneSignal.sendTag(
                "customer_id",
                prefs.preferences.getString("bio_customerId", null),
            )
            SplashActivity.navigator.navigate(activity)
        }
    }
}
