/*
 * Fragment result listener that ignores every key and bundle it receives.
 */
package app.listeners2

import android.os.Bundle

object BundleResultListener : (String, Bundle) -> Unit {

    override fun invoke(key: String, bundle: Bundle) {
        // noop
    }
}
