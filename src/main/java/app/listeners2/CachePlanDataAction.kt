/*
 * Snapshots the home screen's plan types, restaurants, favourites, banners and active orders into
 * one Home2Cache. It stores that snapshot twice under the fragment's home2Cache name: in the
 * application key-value store and as JSON in a file of that name in the app's files directory.
 */
package app.listeners2

import com.ems.mybox.application.AppApplication
import com.ems.mybox.fragments.HomeFragmentSubPlan
import com.google.gson.Gson
import java.io.File

/** Caches the home screen data in memory and in a file. */
class CachePlanDataAction(val fragment: HomeFragmentSubPlan) : Function0<Unit> {
    override fun invoke() {
        try {
            val banners = fragment.banners
            val restaurants = fragment.restaurants
            val planTypes = fragment.planTypes
            val activeOrders = fragment.activeOrders
            val favouriteRestaurants = fragment.favorites
            val cache = HomeFragmentSubPlan.Home2Cache(
                planTypes = planTypes,
                restaurants = restaurants,
                favorites = favouriteRestaurants,
                banners = banners,
                activeOrdersList = activeOrders
            )
            // Save to memory
            AppApplication.keyValueStore.put(fragment.home2Cache, cache)

            // Save to file
            val file = File(fragment.context?.filesDir, fragment.home2Cache)
            // The in-memory copy is already stored when this runs, so a failed file write still
            // leaves memory updated.
            val json = Gson().toJson(cache)
            file.writeText(json)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
