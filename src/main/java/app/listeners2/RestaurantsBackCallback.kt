/*
 * Back-press handler that disables the callback it receives, so later back presses pass over it,
 * and hides the fragment's empty-state info view.
 */
package app.listeners2

import android.view.View
import androidx.activity.OnBackPressedCallback
import com.ems.mybox.fragments.RestaurantsFragment_NEW_NOT_COMPLETED

class RestaurantsBackCallback(
    private val restaurantsFragment: RestaurantsFragment_NEW_NOT_COMPLETED

) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        callback.isEnabled = false
        restaurantsFragment.binding.emptyState.infoRoot.visibility = View.GONE
    }
}
