package app.navigation

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.listeners2.BaseScreenFragment2
import app.orderflow.AddressPageCoroutine
import app.orderflow.DateSelectionPageCoroutine
import app.orderflow.OneDayMenuPageCoroutine
import com.ems.mybox.R
import com.ems.mybox.fragments.AllergiesFragment
import com.ems.mybox.fragments.DateSelectionFragment
import com.ems.mybox.fragments.DislikesFragment
import com.ems.mybox.fragments.FormFragment
import com.ems.mybox.fragments.MedicalFragment
import com.ems.mybox.fragments.SeasonalLevelFragment
import kotlinx.coroutines.launch

/**
 * Moves the order flow on from [fragment], with [bundle] as the next page's arguments. Each page
 * opens only when the plan's flag for it, which the plan screens put in the bundle, is "1":
 *
 * 1. Portion (`show_portion`), when the plan screens name the date selection as "next": it stands
 *    before the dates, as its button (PortionAndContainsFragment.bottomButton) goes on with
 *    `portionToStartDate` and the chosen portion_id.
 * 2. The date selection, opened once with its dates loaded; "now" opens the meals (one day's menu
 *    for a one-day plan, else the delivery menu); "later" and "skip" go on as the meals' pages do.
 * 3. After the meals, the delivery menu's Done (DeliveryMenuFragment.actionButton) asks for
 *    `Action.OpenMealPlan` when `requireNutrition()` (`enable_medical_history`), else
 *    `Action.OpenAddOns`. The meal plan's pages come first: the medical form (a condition the plan
 *    can't cater leads back to the plan lists, MedicalNavigateHomeAction), then allergies and
 *    dislikes, which have no flag of their own and go with it. Then the body-data form
 *    (`additional_page`, with civil_id and civil_id_type, which only FormFragment reads), then the
 *    add-ons: seasoning and meat source (`enable_seasoning`, with local_meat_source_available and
 *    meat_source_price, whose price the order adds).
 * 4. The address, last: AddressFragment.onCreate saves the subscription with dislikes_ids and
 *    likes_ids (LoadMenuAndSaveSubscription.saveSubscriptions), and SummaryFragment.addBooking books
 *    the order with every page's id, so each page comes before them.
 */
object FragmentNavigator {

    /** The pages after the meals, in order: the page, the flag that asks for it, its destination. */
    private val afterMeals = listOf(
        Triple(MedicalFragment::class.java, "enable_medical_history", R.id.medicalFragment),
        Triple(AllergiesFragment::class.java, "enable_medical_history", R.id.allergiesFragment),
        Triple(DislikesFragment::class.java, "enable_medical_history", R.id.dislikesFragment),
        Triple(FormFragment::class.java, "additional_page", R.id.formFragment),
        Triple(SeasonalLevelFragment::class.java, "enable_seasoning", R.id.seasonalLevelFragment),
    )

    @JvmStatic
    fun navigate(fragment: BaseScreenFragment2, bundle: Bundle) {
        fragment.lifecycleScope.launch {
            when {
                bundle.getInt("next") == R.id.dateSelectionFragment -> {
                    bundle.remove("next")
                    if (bundle.getString("show_portion") == "1") fragment.findNavController().navigate(R.id.portionAndContainsFragment, bundle)
                    else DateSelectionPageCoroutine(fragment, bundle).execute()
                }
                fragment is DateSelectionFragment && bundle.getString("whenMealSelect") == "now" ->
                    if (bundle.getBoolean("is1Day")) OneDayMenuPageCoroutine(fragment, bundle).execute()
                    else fragment.findNavController().navigate(R.id.deliveryMenuFragment, bundle)
                else -> {
                    // From a meals page (index -1) every page is looked at; from an order page, the ones after it.
                    val from = afterMeals.indexOfFirst { it.first.isInstance(fragment) }
                    val next = afterMeals.drop(from + 1).firstOrNull { bundle.getString(it.second) == "1" }
                    if (next != null) fragment.findNavController().navigate(next.third, bundle)
                    else AddressPageCoroutine(fragment, bundle).execute()
                }
            }
        }
    }
}
