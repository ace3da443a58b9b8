/*
 * Suspending function object that just forwards to the plan's homeSubPlanApi call.
 */
package com.ems.mybox.fragments

internal class HomeSubPlanApiFunction(
    private val receiver: HomeFragmentSubPlan,
) {

    suspend operator fun invoke() =
        receiver.homeSubPlanApi()

}
