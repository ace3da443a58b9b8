/*
 * Caches the restaurants screen's data. Five lists go into Home2Cache, which is put in
 * keyValueStore and written as JSON to filesDir under the home2Cache name.
 */
package app.listeners2

import com.ems.mybox.application.AppApplication
import com.ems.mybox.fragments.RestaurantsFragment_NEW_NOT_COMPLETED
import com.google.gson.Gson
import java.io.File

internal class RestaurantsCacheSaver(private val fragment: RestaurantsFragment_NEW_NOT_COMPLETED) : Function0<Unit> {
    override fun invoke() {
        try {
            val cacheData = RestaurantsFragment_NEW_NOT_COMPLETED.Home2Cache(fragment.planTypes, fragment.restaurants, fragment.favorites, fragment.banners, fragment.activeOrders)
            AppApplication.keyValueStore.put(fragment.home2Cache, cacheData)
            File(fragment.context?.filesDir, fragment.home2Cache)
                .writeText(Gson().toJson(cacheData))
        } catch (w: Exception) {
            // Failures are only printed. A failed file write leaves the keyValueStore entry
            // already stored.
            w.printStackTrace()
        }
    }
}
