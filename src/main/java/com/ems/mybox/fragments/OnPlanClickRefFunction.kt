/*
 * Takes a restaurant and a plan item and forwards both, as given, to navigateToPlanDishes on the
 * plan.
 */
package com.ems.mybox.fragments

import com.ems.mybox.model.PlansItem
import com.ems.mybox.model.Restaurant

internal class OnPlanClickRefFunction(
    private val receiver: HomeFragmentSubPlan,
) : Function2<Restaurant, PlansItem, Unit> {

    override fun invoke(
        restaurant: Restaurant,
        plan: PlansItem,
    ) = receiver.navigateToPlanDishes(
        restaurant,
        plan,
    )

}
