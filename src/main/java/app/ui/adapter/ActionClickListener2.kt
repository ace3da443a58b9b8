/*
 * Routes a tap to one of several adapters, fragments or dialogs using an integer action code. On
 * click, the stored target and payload are cast to the types that code expects. Callers build one
 * instance per view, passing themselves as target and a row item, view, binding or callback as
 * payload. If the code, target and payload don't match, the click throws ClassCastException. Any
 * code outside 0 to 8 toggles price sorting on the home plan list.
 */
package app.ui.adapter

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.databinding.FilterListBinding
import app.databinding.MainPageBinding
import com.ems.mybox.R
import com.ems.mybox.fragments.BasketSummaryFragment
import com.ems.mybox.fragments.FilterFragment
import com.ems.mybox.fragments.HomeFragmentSubPlan
import com.ems.mybox.model.Address
import com.ems.mybox.model.PlansItem
import com.ems.mybox.model.PreferredDelivery
import com.ems.mybox.model.Restaurant
import com.ems.mybox.model.SnacksItem
import com.ems.mybox.model.SubscriptiontypesItem
import com.google.android.libraries.places.api.model.AutocompletePrediction

// Shared click listener; [action] selects which handler runs for the given target and payload.
class ActionClickListener2 (
    private val target: Any,
    private val payload: Any,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // Looks up the restaurant whose plans list contains this plan. If none does, the
                // !! throws NullPointerException, so the plan must still belong to the adapter's
                // restaurants.
                val plan = payload as PlansItem
                (target as FavoritesAdapter).onFavoriteClick?.invoke(
                    target.restaurants.find {
                        (it.plans?.contains(plan) ?: false)
                    }!!, plan
                )
            }
            1 -> {
                (target as AddressAdapter).onAddressClick(payload as Address)
            }
            2 -> {
                (target as PlacePickerAdapter).onPredictionClick?.invoke(payload as AutocompletePrediction)
            }
            3 -> {
                (target as RestaurantAdapter2).onRestaurantClick(payload as Restaurant)
            }
            5 -> {
                val view1 = payload as View
                (target as BasketSummaryFragment).apply {
                    // The tapped view's tag holds its PreferredDelivery, and every child of
                    // linearLayout9 must carry one too, or the cast in the loop throws.
                    selectedDelivery = view1.tag as PreferredDelivery
                    val contactSelection = binding.linearLayout9
                    for (i in 0 until contactSelection.childCount){
                        (contactSelection.getChildAt(i)).apply {
                            // Only the child whose tag equals the new selection ends up selected,
                            // so the children behave as a single-choice group.
                            isSelected = (tag as PreferredDelivery) == selectedDelivery
                        }
                    }
                }
            }
            4 ->{
                (target as FilteredSnackSelectionAdapter).onSnackClick?.invoke(payload as SnacksItem)
            }
            // The dialog is dismissed while the second argument is evaluated, so it closes before
            // the callback runs with (null, null).
            6 ->{
                (target as AlertDialog).apply {
                    (payload as ((SubscriptiontypesItem?, Int?)->Unit)).invoke(null, null.also {
                        dismiss()
                    })
                }
            }
            7 ->{
                (target as ArrayList<SubscriptiontypesItem>).apply {
                    (payload as DurationFilterAdapter).apply {
                        // Clears isSelected on each subscription type, then notifyDataSetChanged
                        // redraws every row of the duration adapter.
                        forEach {
                            it.isSelected = false
                        }
                        notifyDataSetChanged()
                    }
                }
            }
            8 ->{
                (target as FilterFragment).apply {
                    // Deselects every filter in every group, then clicks the apply button so the
                    // cleared state is applied as if the user had tapped it.
                    groups.forEach {
                        it.filters?.forEach {
                            it.isSelected = false
                        }
                    }
                    (payload as FilterListBinding).applyButton.performClick()
                }
            }
            else -> {
                (target as HomeFragmentSubPlan).apply {
                    // A null sortLowToHigh counts as false, so the first tap switches to
                    // low-to-high and each later tap flips it. The label and the list are
                    // refreshed after the flip.
                    sortLowToHigh = !(sortLowToHigh ?: false)
                    (payload as MainPageBinding).sortBy
                        .findViewById<TextView>(android.R.id.text1).apply {
                        setText(if (sortLowToHigh ?: true)
                            R.string.priceLowToHigh
                        else R.string.priceLowToLow)
                    }
                    refreshRestaurantList()
                }
            }
        }
    }
}
