package app.listeners2

import com.ems.mybox.fragments.RestaurantsFragment_NEW_NOT_COMPLETED
import com.ems.mybox.model.PlansItem
import com.ems.mybox.model.Restaurant
import db.h_2

/**
 * Function reference to [RestaurantsFragment_NEW_NOT_COMPLETED.onClickPlan].
 */
class RestaurantPlanClickReference(
    owner: Any
) : h_2(
    2,
    owner,
    RestaurantsFragment_NEW_NOT_COMPLETED::class.java,
    "onClickPlan",
    "onClickPlan(Lcom/ems/mybox/model/Restaurant;Lcom/ems/mybox/model/PlansItem;)V"
), (Restaurant, PlansItem) -> Unit {
    /**
     * Casts h to the fragment type; any other type throws ClassCastException here.
     */
    override fun invoke(restaurant: Restaurant, plan: PlansItem) {
        (h as RestaurantsFragment_NEW_NOT_COMPLETED).onClickPlan(restaurant, plan)
    }
}
