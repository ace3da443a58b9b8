package app.listeners2

import androidx.navigation.fragment.findNavController
import app.bundle.BundleUtils
import com.ems.mybox.R
import com.ems.mybox.fragments.DeliveryMenuFragmentBasket
import com.ems.mybox.model.SubDatesArrayItem

/**
 * Opens the inner page for the selected [SubDatesArrayItem]: it forwards the
 * item and the shared delivery-menu sections to the meal-selection page when
 * the shared menu has no groups, and to the grouping page otherwise.
 */
class DeliveryMenuInnerPageRef(private val basket: DeliveryMenuFragmentBasket) : (SubDatesArrayItem) -> Unit {
    override operator fun invoke(item: SubDatesArrayItem) {
        item.menu?.map { "${it.menu_id} ${it.quantity}" }.toString()
        // The same bundle goes to both destinations. Shared-menu fields are null when
        // sharedDeliveryMenu is null, and noOfSnacks and noOfMeals become Int or stay null.
        val bundle = BundleUtils.fragmentBundleOf(
            basket,
            "DATE_MENU" to item,
            "menuDescription" to DeliveryMenuFragmentBasket.sharedDeliveryMenu?.menuDescription,
            "HIDE" to basket.hideDetails,
            "end_date" to basket.plan.endDate,
            "noOfSnacks" to basket.plan.noOfSnacks?.toInt(),
            "noOfMeals" to basket.plan.noOfMeals?.toInt(),
            "fixed_status" to basket.plan.fixed_status,
            "HIDE" to basket.hideDetails,
            "group" to DeliveryMenuFragmentBasket.sharedDeliveryMenu?.groups,
            "sequence_quantity_list" to DeliveryMenuFragmentBasket.sharedDeliveryMenu?.sequence_quantity,
            "protein_list" to DeliveryMenuFragmentBasket.sharedDeliveryMenu?.protein_list,
            "carb_list" to DeliveryMenuFragmentBasket.sharedDeliveryMenu?.carb_list
        )
        // A null sharedDeliveryMenu or null groups counts as no groups, so it leads to meal
        // selection rather than grouping.
        if (DeliveryMenuFragmentBasket.sharedDeliveryMenu?.groups.isNullOrEmpty()) {
            basket.findNavController().navigate(R.id.mealSelectionFragment, bundle)
        } else {
            basket.findNavController().navigate(R.id.groupingFragment, bundle)
        }
    }
}
