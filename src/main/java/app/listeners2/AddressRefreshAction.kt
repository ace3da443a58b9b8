/*
 * Starts deleting the selected address in a coroutine tied to the fragment's lifecycle.
 */
package app.listeners2

import androidx.lifecycle.lifecycleScope
import com.ems.mybox.fragments.AddressFragment
import kotlinx.coroutines.launch

class AddressRefreshAction(private val fragment: AddressFragment) : () -> Unit {

    override fun invoke() {
        // Throws when no address is selected or its id is null.
        val addressId = fragment.selectedAddress?.addressId!!
        fragment.lifecycleScope.launch { AddressDeleteContinuation(fragment, addressId).run() }
    }
}
