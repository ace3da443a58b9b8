package screens

import android.view.View
import androidx.lifecycle.Observer
import app.databinding.HomeBinding
import com.ems.mybox.fragments.HomeFragmentMainPlan
import com.ems.mybox.model.Restaurant

/**
 * The restaurant picked in the search (or passed by a deep link): the home shows its name above
 * the lists and loads that restaurant's meal plans. Pull-to-refresh hides the label again.
 */
class RestaurantObserver(
    private val fragment: HomeFragmentMainPlan,
    private val binding: HomeBinding
) : Observer<Restaurant> {
    override fun onChanged(value: Restaurant) {
        binding.searchResultLabel.text = value.name
        binding.searchResultLabel.visibility = View.VISIBLE
        binding.dividerView.visibility = View.VISIBLE
        fragment.loadRestaurant(value)
    }
}
