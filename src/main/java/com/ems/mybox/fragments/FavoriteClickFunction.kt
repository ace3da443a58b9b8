/*
 * Function object that takes a restaurant and a plan item and passes both unchanged to the plan's
 * onFavoriteClicked handler.
 */
package com.ems.mybox.fragments

import com.ems.mybox.model.PlansItem
import com.ems.mybox.model.Restaurant

internal class FavoriteClickFunction(
    private val receiver: HomeFragmentSubPlan,
) : Function2<Restaurant, PlansItem, Unit> {

    override fun invoke(
        restaurant: Restaurant,
        plan: PlansItem,
    ) = receiver.onFavoriteClicked(
        restaurant,
        plan,
    )

}
