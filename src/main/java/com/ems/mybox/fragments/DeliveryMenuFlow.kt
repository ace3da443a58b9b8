package com.ems.mybox.fragments

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.ems.mybox.R
import app.bundle.BundleUtils
import app.listeners2.BaseMenuLoadingFragment
import app.listeners2.BaseScreenFragment2
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.navigation.FragmentNavigator

/**
 * What the delivery menu's done button asks for once the last date is reached (OpenMealPlan when
 * requireNutrition(), else OpenAddOns); both carry the order's start date.
 */
sealed class Action {
    abstract val start_date: String?

    data class OpenMealPlan(override val start_date: String?) : Action()

    data class OpenAddOns(override val start_date: String?) : Action()
}

/** Whether the chosen plan asks for the medical history ("enable_medical_history" = "1"). */
fun Fragment.requireNutrition(): Boolean = arguments?.getString("enable_medical_history") == "1"

/**
 * Moves the order flow on from the delivery menu with the order's start date: OpenMealPlan opens the
 * medical form, OpenAddOns lets the flow's navigator pick the next page the plan asks for (at last
 * the address). From the basket, the basket summary follows.
 */
fun BaseScreenFragment2.dispatchAction(action: Action) {
    // From the basket (isBasket) the reviewed menu is saved and the basket summary opens instead,
    // as DeliveryMenuFragmentBasket.dispatchAction does.
    if (this is BaseMenuLoadingFragment && arguments?.getBoolean("isBasket") == true) {
        arguments?.putString("start_date", action.start_date)
        lifecycleScope.launch { updateBasketOrShowError() }
        return
    }
    val bundle = BundleUtils.fragmentBundleOf(this, "start_date" to action.start_date)
    when (action) {
        is Action.OpenMealPlan -> findNavController().navigate(R.id.medicalFragment, bundle)
        is Action.OpenAddOns -> FragmentNavigator.navigate(this, bundle)
    }
}

/**
 * Follows [directions] only when the current destination knows its action, so a second tap
 * after the first navigation is ignored instead of throwing.
 */
fun View.navigateSafeArg(directions: NavDirections) {
    val navController = findNavController()
    if (navController.currentDestination?.getAction(directions.actionId) != null) {
        navController.navigate(directions)
    }
}
