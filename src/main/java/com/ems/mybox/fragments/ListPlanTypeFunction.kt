/*
 * Suspending function object that forwards directly to the plan's listPlanType call.
 */
package com.ems.mybox.fragments

internal class ListPlanTypeFunction(
    private val receiver: HomeFragmentSubPlan,
) {

    suspend operator fun invoke() =
        receiver.listPlanType()

}
