/*
 * Suspending function object that forwards to the plan's consulationAndForceLogoutRefreshStatus.
 */
package com.ems.mybox.fragments

internal class ConsulationRefreshFunction(
    private val receiver: HomeFragmentSubPlan,
) {

    suspend operator fun invoke() =
        receiver.consulationAndForceLogoutRefreshStatus()

}
