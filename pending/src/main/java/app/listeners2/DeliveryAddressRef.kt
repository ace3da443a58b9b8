package app.listeners2

import androidx.lifecycle.lifecycleScope
import com.ems.mybox.fragments.DeliveryMenuEditFragment
import kotlinx.coroutines.launch

class DeliveryAddressRef(private val fragment: DeliveryMenuEditFragment) : (String, String) -> Unit {
    override fun invoke(p1: String, p2: String): Unit = run {
        // The arguments are passed in swapped order, and the work is cancelled with the fragment's
        // lifecycle.
        fragment.lifecycleScope.launch { app.listeners2.DeliveryAddressFetchContinuation(p2,p1) }
        Unit
    }
}
