/*
 * Routes a click to one of several screen actions, chosen by the integer `action` given at
 * construction. Each branch casts `target` and `extra` to the exact types it expects, so whoever
 * builds the listener must pass a matching pair; a wrong pair throws `ClassCastException` only
 * when the view is clicked. The branches update adapters, fragments, dialogs or navigation. Values
 * 0 to 13 each have their own branch, and any other value falls to the snack-saving branch at the
 * end.
 */
package app.ui.adapter

import app.dialog.showFragmentAlert
import android.app.DatePickerDialog
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import app.databinding.MainPageBinding
import app.databinding.ProfileFormBinding2
import app.helpers.showImageViewer
import app.listeners2.DateSetListener
import app.listeners2.AboutContactNavAction as NoteConfirmAction
import app.bundle.BundleUtils
import com.ems.mybox.R
import com.ems.mybox.fragments.AboutTheAppFragment
import com.ems.mybox.fragments.BasketSummaryFragment
import com.ems.mybox.fragments.DurationDilterBottomSheetDialog
import com.ems.mybox.fragments.FormFragment
import com.ems.mybox.fragments.RestaurantsFragment_NEW_NOT_COMPLETED
import com.ems.mybox.fragments.SnackSelectionBottomSheetDialog
import com.ems.mybox.model.Address
import com.ems.mybox.model.ConsultationsItem
import com.ems.mybox.model.InformationListItem
import com.ems.mybox.model.MenuItem
import com.ems.mybox.model.OrderExtras
import com.ems.mybox.model.PaymentMethods
import com.ems.mybox.model.PlanDetailsItem
import com.ems.mybox.model.PlansItem
import com.ems.mybox.model.SnacksItem
import com.ems.mybox.model.SubDatesArrayItem
import com.ems.mybox.model.SubscriptiontypesItem as SubscriptionTypesItem
import java.util.Calendar

// Click handler shared by several screens; [action] selects what a click does.
class ActionClickListener(val target: Any?, val extra: Any?, val action: Int) : View.OnClickListener {
   /**
    * The clicked view `v` is never read; every input comes from the three constructor fields.
    */
   override fun onClick(v: View) {
      when (this.action) {
         0 -> {
            val adapter = this.target as ConsultationAdapter
            val consult = this.extra as ConsultationsItem
            adapter.onConsultationClick(consult)
         }
         1 -> {
            val adapter = this.target as FavoritesAdapter
            val plan = this.extra as PlansItem
            val onPlanClick = adapter.onPlanClick
            // When the adapter has no `onPlanClick` callback, the click does nothing.
            if (onPlanClick != null) {
               // The restaurant that offers the clicked plan
               val restaurant = adapter.restaurants.firstOrNull { it.plans?.contains(plan) == true }
               // The lookup matches plans through `PlansItem` equality and requires some
               // restaurant to contain the plan, because `!!` throws when `firstOrNull` finds
               // none.
               onPlanClick(restaurant!!, plan)
            }
         }
         2 -> {
            val view = this.target as View
            val menu = this.extra as MenuItem
            // The viewer always gets a one-element list starting at index 0, even when the menu
            // item has no image.
            view.context.showImageViewer(arrayListOf(menu.image ?: ""), 0)
         }
         3 -> {
            val adapter = this.target as AddressAdapter
            val address = this.extra as Address
            adapter.onAddressClick(address)
         }
         4 -> {
            val adapter = this.target as MyPlanAdapter
            val order = this.extra as PlanDetailsItem
            // The safe call makes the click a no-op when no details callback is set.
            adapter.onDetailsClick?.invoke(order)
         }
         5 -> {
            val adapter = this.target as SelectedMealsAdapter
            val item = this.extra as SubDatesArrayItem?
            adapter.onDateClick(item!!)
         }
         6 -> {
            val adapter = this.target as SnackSelectionAdapter2
            val extras = this.extra as OrderExtras?
            val onSnackSelected = adapter.onSnackSelected
            if (onSnackSelected != null) {
               onSnackSelected(extras!!)
            }
         }
         7 -> {
            val moreItem = this.target as InformationListItem
            val fragment = this.extra as AboutTheAppFragment
            // There are three outcomes. `firstInfoId` shows a note alert whose confirm action is
            // `NoteConfirmAction`, `hiddenInfoId` opens the change-password screen, and every
            // other id opens the web view with the item's title and id as arguments.
            if (moreItem.informationId == fragment.firstInfoId) {
               val title = fragment.getString(R.string.note)
               val message = fragment.getString(R.string.plsContactSellerIfSubscription)
               fragment.showFragmentAlert(message, title, NoteConfirmAction(fragment))
            } else if (moreItem.informationId == fragment.hiddenInfoId) {
               fragment.findNavController().navigate(R.id.changePasswordFragment, null)
            } else {
               fragment.findNavController().navigate(
                  R.id.WebViewCommonFragment1,
                  bundleOf(
                     Pair("pageTitleString", moreItem.title),
                     Pair("information_id", moreItem.informationId)
                  )
               )
            }
         }
         8 -> {
            val fragment = this.target as BasketSummaryFragment
            val view = this.extra as View
            // Every child of `linearLayout10` must carry its `PaymentMethods` in `tag`, because
            // both the clicked view and each row are cast from it.
            fragment.selectedPaymentMethod = view.tag as PaymentMethods
            val container = fragment.binding.linearLayout10
            val childCount = container.childCount
            // Each row's `cc_info` is hidden first and then shown again only where it applies. For
            // example, with three rows, a selected "CC" row and `cc_fee_customer` equal to "1",
            // only the CC row shows `cc_fee_text`. The code match ignores case.
            for (index in 0 until childCount) {
               val child = container.getChildAt(index)
               child.findViewById<TextView>(R.id.cc_info).visibility = View.GONE
               val method = child.tag as PaymentMethods
               child.isSelected = method == fragment.selectedPaymentMethod
               // The card fee note is shown only on the selected card method
               if (method.paymentMethodCode.equals("CC", true) && method == fragment.selectedPaymentMethod) {
                  if (fragment.taxAndDelivery?.cc_fee_customer == "1") {
                     child.findViewById<TextView>(R.id.cc_info).text = fragment.taxAndDelivery?.cc_fee_text
                     child.findViewById<TextView>(R.id.cc_info).visibility = View.VISIBLE
                  }
               }
            }

            // Runs after the selection changes, so the summary is recomputed with the new payment
            // method.
            fragment.updatePriceSummary()
         }
         9 -> {
            val dialog = this.target as AlertDialog
            @Suppress("UNCHECKED_CAST")
            val onOkClick = this.extra as (String, String) -> Unit
            // The dialog is dismissed before the callback runs, and the callback always receives
            // two empty strings.
            dialog.dismiss()
            onOkClick("", "")
         }
         10 -> {
            val dialog = this.target as DurationDilterBottomSheetDialog
            @Suppress("UNCHECKED_CAST")
            val list = this.extra as ArrayList<SubscriptionTypesItem>
            // The chosen list is written to the shared view model before navigating up, so the
            // previous screen can read it from `subscriptionTypes`.
            dialog.viewModel.subscriptionTypes.value = list
            dialog.findNavController().navigateUp()
         }
         11 -> {
            val fragment = this.target as FormFragment
            val binding = this.extra as ProfileFormBinding2
            // The picker is built once and cached on the fragment. Later clicks reuse it, so its
            // starting date and its `maxDate` (the moment of creation) stay those of the first
            // click. Dates after that moment cannot be picked.
            if (fragment.datePickerDialog == null) {
               val calendar = Calendar.getInstance()
               val year = calendar.get(Calendar.YEAR)
               val month = calendar.get(Calendar.MONTH)
               val day = calendar.get(Calendar.DAY_OF_MONTH)
               val dialog = DatePickerDialog(
                  fragment.requireActivity(), DateSetListener(fragment, binding), year, month, day
               )
               fragment.datePickerDialog = dialog
               dialog.datePicker?.maxDate = Calendar.getInstance().timeInMillis
            }

            // Clicks the first touchable view of the picker before showing it
            fragment.datePickerDialog?.datePicker?.touchables?.get(0)?.performClick()
            // The cached dialog is shown on every click, whether it was just built or reused.
            fragment.datePickerDialog?.show()
         }
         12 -> {
            val callback = this.target as OnBackPressedCallback
            val binding = this.extra as MainPageBinding
            // Disabling the callback lets later back presses pass on to the next handler once the
            // info dialog is hidden.
            callback.isEnabled = false
            binding.infoDialog.visibility = View.GONE
         }
         13 -> {
            val callback = this.target as OnBackPressedCallback
            val fragment = this.extra as RestaurantsFragment_NEW_NOT_COMPLETED
            // Same pattern as action 12, applied to the empty-state info view of the restaurants
            // fragment.
            callback.isEnabled = false
            fragment.binding.emptyState.infoRoot.visibility = View.GONE
         }
         else -> {
            // Handles every action outside 0 to 13. Each snack's UI choice is copied into
            // `selection_for_API`, so choices become final only on this click. The list is then
            // returned under the key "snacks" as the "summarySnacks" fragment result, and the
            // screen navigates up. A null list skips the copy but is still sent.
            @Suppress("UNCHECKED_CAST")
            val snacks = this.target as ArrayList<SnacksItem>?
            val dialog = this.extra as SnackSelectionBottomSheetDialog
            if (snacks != null) {
               for (item in snacks) {
                  item.selection_for_API = item.selection_in_ui
               }
            }

            dialog.setFragmentResult("summarySnacks", BundleUtils.createBundle(Pair("snacks", snacks)))
            dialog.findNavController().navigateUp()
         }
      }
   }
}
