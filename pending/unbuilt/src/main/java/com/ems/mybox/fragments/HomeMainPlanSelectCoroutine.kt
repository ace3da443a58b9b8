/*
 * Suspending wrapper that passes the chosen meal plan to the fragment's selectMealPlan.
 */
package com.ems.mybox.fragments

import com.ems.mybox.model.MealplansItem

suspend fun homeMainPlanSelectCoroutine(
    fragment: HomeFragmentMainPlan,
    mealPlan: MealplansItem
) {
    fragment.selectMealPlan(mealPlan)
}
