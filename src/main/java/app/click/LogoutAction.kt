package app.click

import android.content.Intent
import app.helpers.AppPrefs
import com.ems.mybox.activity.LoginActivity
import com.ems.mybox.activity.MainActivity

/**
 * Confirmed logout from the side menu: the stored session is cleared and the login screen replaces
 * the main one, as the menu does at once when nobody is logged in.
 */
class LogoutAction(
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        AppPrefs.logout()
        activity.startActivity(Intent(activity, LoginActivity::class.java))
        activity.finish()
    }
}
