/*
 * Shows the empty-restaurants view only when it is called with true while the plan's homeLoaded
 * flag is set. In every other case the view is removed from layout.
 */
package com.ems.mybox.fragments

import android.view.View
import app.databinding.MainPageBinding

private class EmptyStateLambda(
    private val binding: MainPageBinding,
    private val plan: HomeFragmentSubPlan,
) : (Boolean) -> Unit {

    override fun invoke(
        empty: Boolean,
    ) {
        binding.emptyRestaurants.visibility =
            if (empty && plan.homeLoaded) View.VISIBLE else View.GONE
    }

}
