package runnables

import com.ems.mybox.fragments.AddressMapFragment

/**
 * Posted to the saved-address spinner of [fragment] once its list is set up (kind 5, the only
 * kind used): the spinner shows the saved address already chosen again, or the hint at position 0
 * when none is chosen.
 */
class PostedRunnable(private val fragment: AddressMapFragment, private val kind: Int) : Runnable {
    override fun run() {
        val index = fragment.savedAddresses.indexOf(fragment.selectedAddress)
        fragment.binding.spinner.setSelection(index + 1)
    }
}
