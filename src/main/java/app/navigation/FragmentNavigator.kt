package app.navigation

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.listeners2.BaseScreenFragment2
import app.orderflow.AddressPageCoroutine
import app.orderflow.DateSelectionPageCoroutine
import app.orderflow.OneDayMenuPageCoroutine
import com.ems.mybox.R
import com.ems.mybox.fragments.DateSelectionFragment
import kotlinx.coroutines.launch

/**
 * Moves the order flow on from [fragment], with [bundle] as the next page's arguments. A plan
 * screen names the date selection as "next"; it is opened once, with its dates loaded. After the
 * date selection, "now" opens the meals (one day's menu for a one-day plan, else the delivery
 * menu); "later" and "skip" go to the address, as every page after the meals does.
 */
object FragmentNavigator {

    @JvmStatic
    fun navigate(fragment: BaseScreenFragment2, bundle: Bundle) {
        fragment.lifecycleScope.launch {
            when {
                bundle.getInt("next") == R.id.dateSelectionFragment -> {
                    bundle.remove("next")
                    DateSelectionPageCoroutine(fragment, bundle).execute()
                }
                fragment is DateSelectionFragment && bundle.getString("whenMealSelect") == "now" ->
                    if (bundle.getBoolean("is1Day")) OneDayMenuPageCoroutine(fragment, bundle).execute()
                    else fragment.findNavController().navigate(R.id.deliveryMenuFragment, bundle)
                else -> AddressPageCoroutine(fragment, bundle).execute()
            }
        }
    }
}
