/*
 * Runs as a coroutine body that submits the delivery-menu selection: it disables the action
 * button, takes the first and last delivery dates, and navigates with them in a bundle. The route
 * depends on how many sub-dates are marked "Y". If all are marked, an isAllMenuSelected flag is
 * added. If some are marked, it navigates directly. If none are, it asks for confirmation unless
 * the shared skipInfoRef flag is already set. Afterwards the button is re-enabled and the
 * fragment's progress dialog dismissed, including when an exception was caught.
 */
package app.listeners2

import app.dialog.showConfirmDialog
import app.bundle.BundleUtils
import app.databinding.MealPlanBinding
import app.navigation.FragmentNavigator
import com.ems.mybox.R
import com.ems.mybox.fragments.DeliveryMenuFragment
import kotlin.jvm.internal.Ref
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class DeliveryMenuSubmitTask(
    private val binding: MealPlanBinding,
    private val fragment: DeliveryMenuFragment,
    private val skipInfoRef: Ref.BooleanRef
) : suspend (CoroutineScope) -> Unit {
    constructor(
        binding: MealPlanBinding,
        fragment: DeliveryMenuFragment,
        skipInfoRef: Ref.BooleanRef,
        completion: Continuation<*>?
    ) : this(binding, fragment, skipInfoRef)

    override suspend fun invoke(scope: CoroutineScope) = submit()

    fun submit() {
        try {
            binding.actionButton.isEnabled = false
            // Takes the date of the first sub-date of the first single list of the first delivery
            // entry; a null or empty list at any level gives null instead of throwing.
            val startDate = fragment.deliveryMenu?.deliveryDates
                ?.firstOrNull()
                ?.singleList?.firstOrNull()
                ?.subDatesArray?.firstOrNull()
                ?.date

            // Mirrors startDate with the last element at each level, so the two dates span the
            // outermost entries by list position.
            val endDate = fragment.deliveryMenu?.deliveryDates
                ?.lastOrNull()
                ?.singleList?.lastOrNull()
                ?.subDatesArray?.lastOrNull()
                ?.date

            val bundle = BundleUtils.fragmentBundleOf(
                fragment,
                "end_date" to endDate,
                "start_date" to startDate
            )

            // all() on an empty list is true, so an empty deliveryDates counts as fully selected;
            // a null at any level turns the result into null, and the == true check makes that
            // false.
            val allSubDatesSelected =
                fragment.deliveryMenu?.deliveryDates?.all { weeklyDates ->
                    weeklyDates.singleList?.all { deliveryDates ->
                        deliveryDates.subDatesArray?.all { it.isSeleted == "Y" } == true
                    } == true
                } == true

            if (allSubDatesSelected) {
                bundle.putBoolean("isAllMenuSelected", true)
                FragmentNavigator.navigate(fragment, bundle)
            } else {
                // Needs at least one "Y". For example, sub-dates marked "Y" and "N" fail the all()
                // check above but pass here, so navigation goes ahead without the
                // isAllMenuSelected flag.
                val hasAnySubDate =
                    fragment.deliveryMenu?.deliveryDates?.any { weeklyDates ->
                        weeklyDates.singleList?.any { deliveryDates ->
                            deliveryDates.subDatesArray?.any { it.isSeleted == "Y" } == true
                        } == true
                    } == true

                // With nothing selected, a true skipInfoRef skips the dialog and navigates at
                // once.
                if (hasAnySubDate) {
                    FragmentNavigator.navigate(fragment, bundle)
                } else if (!skipInfoRef.element) {
                    // Nothing selected: ask before skipping
                    fragment.requireActivity().showConfirmDialog(
                        fragment.getString(R.string.app_name),
                        fragment.getString(R.string.skipInfo),
                        fragment.getString(R.string.yes),
                        { FragmentNavigator.navigate(fragment, bundle) },
                        fragment.getString(R.string.no),
                        { }
                    )
                } else {
                    FragmentNavigator.navigate(fragment, bundle)
                }
            }
        } catch (e: Exception) {
            // The exception is only logged, so control still reaches the re-enable and dismiss
            // steps below.
            e.printStackTrace()
        }
        binding.actionButton.isEnabled = true
        fragment.progressDialog?.dismiss()
    }
}
