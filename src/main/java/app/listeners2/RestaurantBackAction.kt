/*
 * Back action that hands off to the hosting activity's back handling and does nothing when the
 * fragment is detached.
 */
package app.listeners2

import com.ems.mybox.fragments.RestaurantsFragment_NEW_NOT_COMPLETED

class RestaurantBackAction(
    val fragment: RestaurantsFragment_NEW_NOT_COMPLETED
) : () -> Unit {
    override fun invoke() {
        fragment.activity?.onBackPressed()
    }
}
