/*
 * Looks up a deep-linked restaurant by id, and every path ends on the home destination. It passes
 * a bundle holding the returned homeList and the navigation target when the restaurantId gives a
 * positive number. Otherwise, or when the request throws, it navigates with no arguments.
 */
package app.listeners2

import app.helpers.parseIntOrZero
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.helpers.ViewUtils
import app.network.ApiService
import com.ems.mybox.R
import com.ems.mybox.fragments.DeliveryAreaFragment
import com.ems.mybox.model.ResponseRestaurantDeepLink

/**
 * Resolves the deep-linked restaurant and opens the home screen with it.
 */
internal suspend fun deliveryDeepLinkCoroutine(
    deepLinkId: String,
    fragment: DeliveryAreaFragment
) {
    try {
        val result: ResponseRestaurantDeepLink = ApiService.getInstance().getRestaurantDeepLink(deepLinkId)
        val homeList = result.homeList
        // A restaurantId that parses to 12 takes the bundle path; one that yields 0 takes the
        // plain navigation.
        if (homeList?.restaurantId.parseIntOrZero() > 0) {
            val bundle = bundleOf(
                "restaurant_deep_link" to homeList,
                "navigateTo" to R.id.homeFragment
            )
            fragment.findNavController().navigate(R.id.homeFragment, bundle)
        } else {
            fragment.findNavController().navigate(R.id.homeFragment, null)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        fragment.findNavController().navigate(R.id.homeFragment, null)
    }
}
