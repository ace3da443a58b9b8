package app.click

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import app.helpers.hideKeyboard
import com.ems.mybox.activity.MainActivity

/**
 * Watches the main screen's side menu: when it opens, the keyboard of the screen behind it is
 * hidden.
 */
class DrawerListener(
    private val activity: MainActivity
) : DrawerLayout.SimpleDrawerListener() {
    override fun onDrawerOpened(drawerView: View) {
        activity.hideKeyboard()
    }
}
