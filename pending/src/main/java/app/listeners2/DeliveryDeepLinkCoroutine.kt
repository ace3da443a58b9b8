package app.listeners2

import a0.b_2
import app.helpers.parseIntOrZero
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
        // Only a restaurant id above zero is passed on; otherwise home opens without it.
        if (homeList?.restaurantId.parseIntOrZero() > 0) {
            val bundle = b7.j0_2.e(
                "restaurant_deep_link" to homeList,
                "navigateTo" to R.id.homeFragment
            )
            b_2.V(fragment).l(R.id.homeFragment, bundle)
        } else {
            b_2.V(fragment).l(R.id.homeFragment, null)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // Any failure still ends on the home screen, without the deep link.
        b_2.V(fragment).l(R.id.homeFragment, null)
    }
}
