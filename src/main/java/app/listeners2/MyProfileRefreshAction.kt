/*
 * Launches the profile submit coroutine in the fragment's lifecycle scope, so it is cancelled when
 * that scope ends.
 */
package app.listeners2

import androidx.lifecycle.lifecycleScope
import com.ems.mybox.fragments.MyProfileFragment
import kotlinx.coroutines.launch

class MyProfileRefreshAction(private val fragment: MyProfileFragment) : () -> Unit {

    override fun invoke() {
        fragment.lifecycleScope.launch { ProfileSubmitCoroutine(fragment).run() }
    }
}
