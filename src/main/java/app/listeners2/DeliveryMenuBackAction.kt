package app.listeners2

import com.ems.mybox.fragments.DeliveryMenuEditFragment

/** Callback to reset the first-load state and navigate back. */
class DeliveryMenuBackAction(val fragment: DeliveryMenuEditFragment) : Function0<Unit> {
    override fun invoke() {
        // Reset before navigating back. requireActivity throws if the fragment is detached.
        fragment.isFirstLoad = false
        fragment.requireActivity().onBackPressed()
    }
}
