package runnables

import com.ems.mybox.activity.MainActivity

/**
 * Posted on the drawer after a side-menu item opened its screen: kind 1 closes the side menu.
 */
class MainActivityTask(
    private val activity: MainActivity,
    private val kind: Int
) : Runnable {
    override fun run() {
        if (kind == 1) {
            activity.binding.drawerLayout.closeDrawer(activity.drawerGravity)
        }
    }
}
