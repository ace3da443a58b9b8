package com.ems.mybox.fragments

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.findNavController
import app.bundle.BundleUtils
import app.listeners2.BaseMenuLoadingFragment
import com.ems.mybox.R
import com.ems.mybox.model.PlanDetailsItem
import kotlinx.coroutines.launch

/**
 * What a delivery-menu screen asks for once its last date is done, with the menu's start date.
 */
sealed class Action {
    abstract val start_date: String?

    /** The order includes meals: the chosen menu goes on to the basket summary. */
    data class OpenMealPlan(override val start_date: String?) : Action()

    /** The order has no meals to choose: it goes on to the basket summary as it is. */
    data class OpenAddOns(override val start_date: String?) : Action()
}

/** True when the order being built includes meals ("noOfMeals" above 0 in the arguments). */
fun BaseMenuLoadingFragment.requireNutrition(): Boolean =
    (arguments?.getInt("noOfMeals", 0) ?: 0) > 0

/**
 * Carries out [action]: the menu is saved to the subscription and the basket summary opens
 * (BaseMenuLoadingFragment.updateBasket), as the basket's checkout does.
 */
fun BaseMenuLoadingFragment.dispatchAction(action: Action) {
    arguments?.putString("start_date", action.start_date)
    progressDialog?.show()
    lifecycleScope.launch {
        try {
            updateBasket()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        progressDialog?.dismiss()
    }
}

/** Navigates with [directions] from the screen that holds this view. */
fun View.navigateSafeArg(directions: NavDirections) {
    findNavController().navigate(directions)
}

/** The navigation actions that start at deliveryMenuFragmentBasket. */
object DeliveryMenuFragmentBasketDirections {

    /** The same screen again for [plan], kept in the application's object map. */
    fun actionDeliveryMenuFragmentBasketSelf(plan: PlanDetailsItem): NavDirections =
        object : NavDirections {
            override fun getActionId() = R.id.action_deliveryMenuFragmentBasket_self
            override fun getArguments() = BundleUtils.createBundle("plan" to plan)
        }
}
