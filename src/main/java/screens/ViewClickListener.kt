package screens

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.ems.mybox.R
import com.ems.mybox.fragments.HomeFragmentMainPlan

/**
 * Clicks of the home screen's header: kind 0 (the delivering-to row) opens the delivery area with
 * its back button, kind 1 (the basket, shown only when logged in) opens the basket.
 */
class ViewClickListener(
    private val fragment: HomeFragmentMainPlan,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        val navController = fragment.findNavController()
        when (kind) {
            0 -> navController.navigate(R.id.DeliveryAreaFragment, bundleOf("back.isVisible" to true))
            else -> navController.navigate(R.id.basketFragment)
        }
    }
}
