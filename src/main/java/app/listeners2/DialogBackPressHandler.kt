/*
 * Handles a back press by disabling its callback, so later presses pass on, and hiding the info
 * dialog.
 */
package app.listeners2

import android.view.View
import androidx.activity.OnBackPressedCallback
import app.databinding.MainPageBinding

class DialogBackPressHandler(
    val binding: MainPageBinding
) : Function1<OnBackPressedCallback, Unit> {

    override fun invoke(callback: OnBackPressedCallback) {
        callback.isEnabled = false
        binding.infoDialog.visibility = View.GONE
    }
}
