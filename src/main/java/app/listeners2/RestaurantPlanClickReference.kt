package app.listeners2

import com.ems.mybox.fragments.RestaurantsFragment_NEW_NOT_COMPLETED
import com.ems.mybox.model.PlansItem
import com.ems.mybox.model.Restaurant

/**
 * Function reference to [RestaurantsFragment_NEW_NOT_COMPLETED.onClickPlan].
 */
class RestaurantPlanClickReference(
    private val owner: Any
) : (Restaurant, PlansItem) -> Unit {
    /**
     * Casts owner to the fragment type; any other type throws ClassCastException here.
     */
    override fun invoke(restaurant: Restaurant, plan: PlansItem) {
        (owner as RestaurantsFragment_NEW_NOT_COMPLETED).navigateToPlan(restaurant, plan)
    }
}
