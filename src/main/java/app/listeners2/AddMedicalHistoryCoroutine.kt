/*
 * Gathers the medical history form, posts it to the add-medical-history API when any field has a
 * value, then navigates on with the returned record id. The id lives in a shared Ref, so
 * navigation still has a value when the request is skipped or fails; in that case the Ref keeps
 * whatever it already held. The progress dialog is shown only around the request but is dismissed
 * at the end of every path that returns normally. The class wraps the function as a coroutine
 * launch block.
 */
package app.listeners2

import app.databinding.MedicalHistoryFormBinding
import app.helpers.ViewUtils
import app.helpers.buildRequestParams
import app.navigation.FragmentNavigator
import app.network.ApiService
import app.bundle.BundleUtils
import com.ems.mybox.fragments.MedicalFragment
import kotlin.jvm.internal.Ref
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun addMedicalHistoryCoroutine(
    fragment: MedicalFragment,
    binding: MedicalHistoryFormBinding,
    idRef: Ref.ObjectRef<String>
) {
    try {
        val medicalHistoryItems = fragment.medicalHistory
        // The first entry is treated as the no-medical-history option and is left out of the
        // joined ids. An empty list throws here, the outer catch swallows it, and no navigation
        // happens.
        val firstItem = medicalHistoryItems[0]
        val noMedicalHistoryChecked = fragment.isFirstItemChecked()
        // Checked items become comma-joined ids. For example, [first, A "3" checked, B "7"
        // unchecked, C "9" checked] gives "3,9". A null id adds an empty slot, as in "3,,9".
        val medicalHistory = medicalHistoryItems
            .minus(firstItem)
            .filter { it.isChecked }
            .joinToString(separator = ",") { it.medicalHistoryId.orEmpty() }
        // Women's health is sent blank when no-medical-history is checked, though medicalHistory
        // still carries any checked items.
        val womensHealth = if (noMedicalHistoryChecked) {
            ""
        } else {
            fragment.womensHealthItems
                .filter { it.isChecked }
                .joinToString(separator = ",") { it.healthId.orEmpty() }
        }

        // Each flag marks one field as filled. A missing goal adapter counts as position -1,
        // meaning no goal chosen.
        val changedFields = listOf(
            noMedicalHistoryChecked,
            medicalHistory.isNotBlank(),
            womensHealth.isNotBlank(),
            binding.checkBoxPregnant.isChecked,
            binding.pregnancyMonth.text.toString().isNotBlank(),
            binding.editTextSurgery.text.toString().isNotBlank(),
            binding.editTextDislikes.text.toString().isNotBlank(),
            binding.editTextOthers.text.toString().isNotBlank(),
            binding.editTextAllergy.text.toString().isNotBlank(),
            binding.editTextMedication.text.toString().isNotBlank(),
            (fragment.goalAdapter?.selectedPosition ?: -1) >= 0
        )

        // The request is only sent when at least one field carries a value
        if (changedFields.any { it }) {
            try {
                fragment.progressDialog?.show()
                val apiService = ApiService.getInstance()
                // With no-medical-history checked, every field except the flag and medical_history
                // goes out empty. Goal is sent one-based: adapter position 0 becomes "1", and no
                // selection sends an empty string.
                val responseModel = apiService.addMedicalHistory(
                    buildRequestParams(
                        "no_medical_history" to if (noMedicalHistoryChecked) "1" else "0",
                        "medical_history" to medicalHistory,
                        "womens_health" to womensHealth,
                        "pregnancy_id" to if (noMedicalHistoryChecked) ""
                        else if (binding.checkBoxPregnant.isChecked) "1" else "0",
                        "pregnancy_months" to if (noMedicalHistoryChecked) ""
                        else binding.pregnancyMonth.text.toString(),
                        "goal" to if (noMedicalHistoryChecked) ""
                        else (fragment.goalAdapter?.selectedPosition?.takeIf { it >= 0 }?.let { (it + 1).toString() } ?: ""),
                        "surgery" to if (noMedicalHistoryChecked) ""
                        else binding.editTextSurgery.text.toString(),
                        "dislikes" to if (noMedicalHistoryChecked) ""
                        else binding.editTextDislikes.text.toString(),
                        "others" to if (noMedicalHistoryChecked) ""
                        else binding.editTextOthers.text.toString(),
                        "allergy" to if (noMedicalHistoryChecked) ""
                        else binding.editTextAllergy.text.toString(),
                        "medication" to if (noMedicalHistoryChecked) ""
                        else binding.editTextMedication.text.toString()
                    )
                )
                // If this read throws, the catch below leaves idRef unchanged and navigation still
                // proceeds.
                idRef.element = responseModel["customer_medical_history_id"].asString
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Navigation runs even when nothing was filled in or the request failed.
        try {
            val bundle = BundleUtils.fragmentBundleOf(
                fragment,
                "customer_medical_history_id" to idRef.element
            )
            FragmentNavigator.navigate(
                fragment,
                bundle
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    fragment.progressDialog?.dismiss()
}

/** Launch block for [addMedicalHistoryCoroutine]. */
class AddMedicalHistoryCoroutine(private val fragment: MedicalFragment, private val binding: MedicalHistoryFormBinding, private val idRef: Ref.ObjectRef<String>, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * Calls addMedicalHistoryCoroutine with the fragment, binding and shared id holder captured at
     * construction.
     */
    override suspend fun invoke(scope: CoroutineScope) = addMedicalHistoryCoroutine(fragment, binding, idRef)
}
