/*
 * Wraps the plan's getBanners fetch as a callable suspending function object.
 */
package com.ems.mybox.fragments

internal class BannersFunction(
    private val receiver: HomeFragmentSubPlan,
) {

    suspend operator fun invoke() =
        receiver.getBanners()

}
