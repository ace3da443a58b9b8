/*
 * Suspending function object that forwards directly to the plan's refreshFavorite call.
 */
package com.ems.mybox.fragments

internal class RefreshFavoriteFunction(
    private val receiver: HomeFragmentSubPlan,
) {

    suspend operator fun invoke() =
        receiver.refreshFavorite()

}
