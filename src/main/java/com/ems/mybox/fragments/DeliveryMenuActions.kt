package com.ems.mybox.fragments

import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import app.bundle.BundleUtils
import app.dialog.showFragmentAlert
import com.ems.mybox.R
import com.ems.mybox.model.PlanDetailsItem
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * Carries out [action] for the basket's delivery menu (a plan already ordered): the menu is saved
 * to the subscription and the basket summary opens (BaseMenuLoadingFragment.updateBasket), as the
 * basket's checkout does. The order flow's delivery menu moves on through the flow instead
 * (BaseScreenFragment2.dispatchAction in DeliveryMenuFlow.kt).
 */
fun DeliveryMenuFragmentBasket.dispatchAction(action: Action) {
    arguments?.putString("start_date", action.start_date)
    progressDialog?.show()
    lifecycleScope.launch {
        try {
            updateBasket()
        } catch (e: Exception) {
            e.printStackTrace()
            if (e !is CancellationException) showFragmentAlert("The menu could not be saved. Please try again.")
        }
        progressDialog?.dismiss()
    }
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
