/*
 * Shared base for the app's screens. It can swallow all touches while a global flag is set, sends
 * the user to a maintenance screen when a maintenance state exists, refreshes consultation and
 * user status on each new intent and logs out a disabled stored user, and on resume sets analytics
 * screen parameters and runs a version check. Subclasses supply screenName. Any view with id back
 * in the layout is wired to onBackPressed in onStart.
 */
package app.click

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsProvider
import app.bundle.BundleUtils
import app.dialog.LoadingDialog
import app.dialog.blockTouches
import app.helpers.AppPrefs
import app.helpers.hideKeyboard
import app.network.ApiService
import com.ems.mybox.R
import com.ems.mybox.activity.LoginActivity
import com.ems.mybox.activity.MainActivity
import com.ems.mybox.activity.MaintenanceActivity
import com.ems.mybox.activity.SplashActivity
import com.ems.mybox.model.VersionHelper
import kotlinx.coroutines.launch

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Created on first use, so the subclass and the click coroutines that call show and dismiss
     * share one dialog per activity instance.
     */
    val progressDialog: LoadingDialog by lazy { LoadingDialog(this) }

    /**
     * Sent as screen_name in the analytics default parameters on every resume, while screen_class
     * comes from the runtime class name.
     */
    abstract val screenName: String

    /**
     * While blockTouches is true, super is skipped, so touches never reach this screen's views.
     */
    final override fun dispatchTouchEvent(ev: MotionEvent) =
        blockTouches || super.dispatchTouchEvent(ev)

    override fun onBackPressed() {
        // Hiding the keyboard is best effort: any exception is dropped so the back navigation
        // below still runs.
        try {
            hideKeyboard()
        } catch (ignored: Exception) {
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Maintenance and splash screens are exempt, so they are not redirected. The early return
        // also skips the locale-flag reset below.
        if (VersionHelper.MAINTENANCE != null && this !is MaintenanceActivity && this !is SplashActivity) {
            startActivity(Intent(this, MaintenanceActivity::class.java))
            return
        }

        // A pending locale-change flag is cleared when a screen is created past the maintenance
        // check.
        if (AppPrefs.getFlag("notifyAppLocaleChange")) {
            AppPrefs.saveBoolean("notifyAppLocaleChange", false)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        println("onNewIntent onNewIntent")

        // Runs in lifecycleScope, so the request is cancelled with the activity. Any failure,
        // including a missing JSON field, is only printed.
        lifecycleScope.launch {
            try {
                val statusResponse = ApiService.getInstance().getConsultationStatus()

                // Calling asString on a missing key throws and lands in the catch, so nothing is
                // saved in that case.
                val consultationStatus = statusResponse.get("consultation_status").asString
                val userStatus = statusResponse.get("user_status").asString

                AppPrefs.saveString("consultation_status", consultationStatus)

                // A disabled account is logged out if a user is stored
                if (userStatus == "0") {
                    val savedUser = AppPrefs.user
                    // Only a stored user with a non-blank customerId is logged out, so a
                    // user_status of "0" with no stored login does nothing.
                    if (savedUser != null && !savedUser.customerId.isNullOrBlank()) {
                        AppPrefs.logout()
                        startActivity(Intent(this@BaseActivity, LoginActivity::class.java))
                        finish()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Reset on each resume so that later events carry the screen currently in front.
        AnalyticsProvider.getAnalytics().setDefaultEventParameters(
            BundleUtils.createBundle(
                *arrayOf(
                    "screen_name" to screenName,
                    "screen_class" to javaClass.simpleName,
                )
            )
        )

        // MainActivity is excluded from the version check.
        if (this !is MainActivity) {
            VersionHelper.check(this)
        }
    }

    override fun onStart() {
        super.onStart()
        // findViewById returns null when the layout has no view with id back, and then no listener
        // is set.
        findViewById<View>(R.id.back)?.setOnClickListener {
            onBackPressed()
        }
    }

}
