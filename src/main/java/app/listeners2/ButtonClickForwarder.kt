/*
 * Forwards a click on any view to the dialog's apply button, running its click listener.
 */
package app.listeners2

import android.view.View
import app.databinding.CouponDialogBaseBinding

class ButtonClickForwarder(private val binding: CouponDialogBaseBinding) : (View) -> Unit {

    override fun invoke(view: View) {
        binding.applyButton.performClick()
    }
}
