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

/**
 * The (mainDate, itemMainDate) callback of the edit adapter's date rows, called with the dates
 * swapped. The adapter never invokes that callback, and what this step did is not known, so it
 * does nothing.
 */
suspend fun DeliveryAddressFetchContinuation(itemMainDate: String, mainDate: String) = Unit
