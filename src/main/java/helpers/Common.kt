package helpers

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ems.mybox.application.AppApplication

/**
 * Screen helpers for pages that live outside the navigation graph.
 */
object Common {

    /** Logs [message] under [tag] and shows it as a toast. */
    fun showErrorMsg(tag: String, message: String) {
        Log.e(tag, message)
        Toast.makeText(AppApplication.instance, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Shows [fragmentClass] with [arguments] over the whole content of [activity]; back returns
     * to the screen below.
     */
    fun openScreen(activity: Activity, fragmentClass: Class<out Fragment>, arguments: Bundle?) {
        (activity as FragmentActivity).supportFragmentManager.beginTransaction()
            .add(android.R.id.content, fragmentClass, arguments)
            .addToBackStack(fragmentClass.simpleName)
            .commit()
    }
}
