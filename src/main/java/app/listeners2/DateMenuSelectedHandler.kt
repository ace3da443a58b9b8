/*
 * On each selected date menu, launches a DeliveryMenuSetupCoroutine for that item in the
 * fragment's lifecycleScope, so the work is cancelled once the fragment's lifecycle is destroyed.
 */
package app.listeners2

import androidx.lifecycle.lifecycleScope
import com.ems.mybox.fragments.DeliveryMenuFragment
import com.ems.mybox.model.SubDatesArrayItem
import kotlinx.coroutines.launch

class DateMenuSelectedHandler(private val fragment: DeliveryMenuFragment) : (SubDatesArrayItem) -> Unit {
    override operator fun invoke(dateMenu: SubDatesArrayItem) {
        fragment.lifecycleScope.launch {
            DeliveryMenuSetupCoroutine(dateMenu, fragment)()
        }
    }
}
