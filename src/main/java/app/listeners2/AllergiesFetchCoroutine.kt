/*
 * Suspending loader that shows the progress dialog and empties the fragment's allergy list. It
 * then fetches allergies for the restaurant_id and plan_id arguments, stores the returned note and
 * items, and redraws the recycler view. A failure is printed, the list is redrawn and the message
 * is shown as an alert. The dialog is dismissed on both the normal and the failed paths.
 */
package app.listeners2

import app.dialog.showFragmentAlert
import app.network.ApiService
import com.ems.mybox.fragments.AllergiesFragment
import com.ems.mybox.model.ResponseAllergyList
import kotlin.coroutines.cancellation.CancellationException

/**
 * Loads the allergy list of the fragment's restaurant and plan and refreshes its list.
 */
internal suspend fun allergiesFetchCoroutine(fragment: AllergiesFragment) {
    try {
        fragment.progressDialog?.show()
        // Cleared before the request, so a failed request leaves the list empty.
        fragment.allergies.clear()
        val result: ResponseAllergyList = ApiService.getInstance().listAllergies(
            fragment.arguments?.getString("restaurant_id"),
            fragment.arguments?.getString("plan_id")
        )
        fragment.allergyInput = result.allergy_note ?: ""
        result.allergies?.let { fragment.allergies.addAll(it) }
        fragment.binding.allergiesRecyclerView?.adapter?.notifyDataSetChanged()
    } catch (e: CancellationException) {
        fragment.progressDialog?.dismiss()
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        fragment.binding.allergiesRecyclerView?.adapter?.notifyDataSetChanged()
        fragment.showFragmentAlert(e.localizedMessage ?: e.toString())
    }
    fragment.progressDialog?.dismiss()
}
