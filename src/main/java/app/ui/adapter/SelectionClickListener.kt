/*
 * Routes a click to one of several screen actions chosen by `action`, using three payload fields
 * (`target`, `context`, `extra`) whose types each branch casts to. Branches 0 to 6 cover plan info
 * and ordering, stepping through dates, submitting a delivery menu, clearing filters, choosing a
 * payment method and applying a coupon. Any other value updates a group of checkable buttons. Slow
 * work is launched in the fragment's `lifecycleScope`, so it is cancelled when that lifecycle is
 * destroyed.
 */
package app.ui.adapter

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ClearListBinding
import app.databinding.CouponDialogBaseBinding
import app.databinding.MealPlanBinding
import app.databinding.ItemHeaderBaseBinding
import app.databinding.ProfileFormBinding
import app.helpers.hideKeyboardFromView
import app.helpers.isEmptyText
import app.helpers.updateCheckedButtons
import app.listeners2.DeliveryMenuSubmitTask
import app.listeners2.PromoCodeApplyTask
import com.ems.mybox.R
import com.ems.mybox.fragments.DeliveryMenuFragment
import com.ems.mybox.fragments.Filter2Fragment
import com.ems.mybox.fragments.SummaryFragment
import com.ems.mybox.model.PaymentMethods
import com.ems.mybox.model.PlansItem
import com.ems.mybox.model.Restaurant
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

// Click handler shared by several screens; [action] selects what a click does.
class SelectionClickListener(
   val target: Any?,
   val context: Any?,
   val extra: Any?,
   val action: Int
) : View.OnClickListener {
   override fun onClick(v: View) {
      when (this.action) {
         0 -> {
            val plan = this.target as PlansItem
            val adapter = this.context as PlansAdapter
            val restaurant = this.extra as Restaurant
            // A plan whose `busy_status` is "1" ignores the click. Any other value, including
            // null, reaches the callback.
            if (plan.busy_status != "1") {
               adapter.onInfoClick?.invoke(restaurant, plan)
            }
         }
         1 -> {
            val plan = this.target as PlansItem
            val adapter = this.context as RestaurantAdapter
            val restaurant = this.extra as Restaurant
            if (plan.busy_status != "1") {
               adapter.onPlanOrder?.invoke(restaurant, plan)
            }
         }
         2 -> {
            // The adapter is read through a shared `Ref.ObjectRef`, so its `element` must be set
            // before the first click; each `!!` throws otherwise.
            @Suppress("UNCHECKED_CAST")
            val dateSelectionAdapter = this.target as Ref.ObjectRef<DateSelectionAdapter?>
            val layoutManager = this.context as LinearLayoutManager
            val recyclerView = this.extra as RecyclerView
            // Last date already selected and visible: select it again
            if (dateSelectionAdapter.element!!.selectedIndex == dateSelectionAdapter.element!!.itemCount - 1
               && layoutManager.findLastVisibleItemPosition() == dateSelectionAdapter.element!!.itemCount - 1
            ) {
               dateSelectionAdapter.element!!.onDateSelected(dateSelectionAdapter.element!!.selectedIndex)
               return
            }

            // Selected date on screen: move the selection to the next date
            if (dateSelectionAdapter.element!!.selectedIndex >= layoutManager.findFirstVisibleItemPosition()
               && dateSelectionAdapter.element!!.selectedIndex <= layoutManager.findLastVisibleItemPosition()
            ) {
               // This cannot pass the last index. A selected, visible last item would already have
               // returned in the first case, so here `selectedIndex` is below `itemCount - 1`.
               dateSelectionAdapter.element!!.selectedIndex++
               dateSelectionAdapter.element!!.notifyDataSetChanged()
               dateSelectionAdapter.element!!.onDateSelected(dateSelectionAdapter.element!!.selectedIndex)
               return
            }

            recyclerView.smoothScrollToPosition(layoutManager.findLastVisibleItemPosition() + 1)
         }
         3 -> {
            val fragment = this.target as DeliveryMenuFragment
            val binding = this.context as MealPlanBinding
            val skipAlertShown = this.extra as Ref.BooleanRef
            // The submit runs only while the action button is visible. `skipAlertShown` is a
            // shared `BooleanRef`, so the task and the caller see the same flag.
            if (fragment.binding.actionButton.visibility == View.VISIBLE) {
               fragment.lifecycleScope.launch(block = DeliveryMenuSubmitTask(binding, fragment, skipAlertShown, null))
            }
         }
         4 -> {
            val fragment = this.target as Filter2Fragment
            val binding = this.context as ClearListBinding
            val adapter = this.extra as FilterAdapter
            // Every index of `filterGroup.filters` is set to unchecked. A null filter list clears
            // nothing, yet the list is still refreshed.
            fragment.filterGroup.filters?.forEachIndexed { index, _ ->
               adapter.checkedStates.put(index, false)
            }

            binding.itemList?.adapter?.notifyDataSetChanged()
         }
         5 -> {
            val fragment = this.target as SummaryFragment
            val itemBinding = this.context as ItemHeaderBaseBinding
            val binding = this.extra as ProfileFormBinding
            // Unlike the similar handler for the basket, each branch below sets `cc_info` for
            // every row. That way a row that is no longer selected loses its fee note.
            fragment.selectedPayment = itemBinding.root.tag as PaymentMethods
            val container = binding.linearLayout10
            val childCount = container.childCount
            for (index in 0 until childCount) {
               val child = container.getChildAt(index)
               child.isSelected = (child.tag as PaymentMethods) == fragment.selectedPayment
               // `methodCode` belongs to the selected payment, so it is the same for every row.
               // Combining it with `child.isSelected` limits the fee note to the selected row.
               val methodCode = fragment.selectedPayment?.paymentMethodCode
               // The card fee note is shown only on the selected card method
               if (methodCode.equals("CC", true) && child.isSelected) {
                  if (fragment.taxAndDelivery?.cc_fee_customer == "1") {
                     child.findViewById<TextView>(R.id.cc_info).text = fragment.taxAndDelivery?.cc_fee_text
                     child.findViewById<TextView>(R.id.cc_info).visibility = View.VISIBLE
                  } else {
                     child.findViewById<TextView>(R.id.cc_info).visibility = View.GONE
                  }
               } else {
                  child.findViewById<TextView>(R.id.cc_info).visibility = View.GONE
               }
            }

            fragment.updatePriceSummary()
         }
         6 -> {
            val binding = this.target as CouponDialogBaseBinding
            val fragment = this.context as SummaryFragment
            @Suppress("UNCHECKED_CAST")
            val alertDialog = this.extra as Ref.ObjectRef<AlertDialog>
            // An empty code shows an error and refocuses the field without sending anything.
            // Otherwise the keyboard is hidden and `PromoCodeApplyTask` runs with the dialog
            // holder.
            if (binding.couponEditText.isEmptyText()) {
               binding.couponEditText.error = fragment.getString(R.string.enter_coupon_code)
               binding.couponEditText.requestFocus()
            } else {
               binding.couponEditText.hideKeyboardFromView()
               fragment.lifecycleScope.launch(block = PromoCodeApplyTask(fragment, binding, alertDialog, null))
            }
         }
         else -> {
            // Handles every action outside 0 to 6 by passing the group, the check callback and the
            // clicked button to `updateCheckedButtons`.
            val button = this.target as CompoundButton
            @Suppress("UNCHECKED_CAST")
            val buttons = this.context as Array<CompoundButton>
            @Suppress("UNCHECKED_CAST")
            val onCheck = this.extra as (CompoundButton) -> Unit
            updateCheckedButtons(buttons, onCheck, button, true)
         }
      }
   }
}
