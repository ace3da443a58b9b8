/*
 * Provides a form screen with a list of medical history entries, a list of women's health entries
 * and a choice of goal. Both lists are fetched once with ApiService.listMedicalHistory, using five
 * ids from the arguments. They are kept in fields, so a recreated view reuses them and does not
 * fetch again. The goal list has three fixed options, and the chosen index is kept in
 * selectedGoalIndex and passed to each new goal adapter. The continue button dispatches action
 * code 12 only after a goal is chosen; otherwise it shows the goal error. Checking a medical or
 * women's health entry shows an alert whose action leads back home.
 */
package com.ems.mybox.fragments

import app.dialog.showFragmentAlert
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import kotlinx.coroutines.CancellationException
import app.ui.adapter.AllergyAdapter
import app.ui.adapter.MedicalHistoryAdapter
import app.ui.adapter.WomenHealthAdapter
import com.ems.mybox.R
import com.ems.mybox.model.MedicalhistoryItem
import com.ems.mybox.model.WomenshealthItem
import app.databinding.MedicalHistoryFormBinding
import app.helpers.setEditTextEnabled
import app.network.ApiService
import app.listeners2.BaseScreenFragment2
import app.listeners2.PregnancyCheckListener
import app.click.ClickDispatcher

class MedicalFragment : BaseScreenFragment2() {
    override fun getScreenName() = "Medical"

    val medicalHistory = ArrayList<MedicalhistoryItem>()
    /**
     * Starts at RecyclerView.NO_POSITION (-1), the same value as NO_ID, so no goal counts as
     * chosen at first.
     */
    private var selectedGoalIndex = RecyclerView.NO_POSITION

    var goalAdapter: AllergyAdapter? = null
    val womensHealthItems = ArrayList<WomenshealthItem>()

    lateinit var binding: MedicalHistoryFormBinding



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            MedicalHistoryFormBinding.inflate(
                layoutInflater,
                container,
                false
            )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The month field starts enabled or disabled to match the checkbox. PregnancyCheckListener
        // handles later changes.
        binding.pregnancyMonth.setEditTextEnabled(binding.checkBoxPregnant.isChecked)

        binding.checkBoxPregnant.setOnCheckedChangeListener(PregnancyCheckListener(this))

        binding.continueButton.setOnClickListener {
            // The continue action runs only when selectedPosition differs from NO_ID (-1);
            // otherwise the goal error is shown.
            goalAdapter!!.selectedPosition.takeIf { it != NO_ID }?.let { selectedPos ->
                ClickDispatcher(this@MedicalFragment, 12).onClick(it)
            } ?: run {
                // Show error message or notification
                showFragmentAlert(
                    getString(R.string.pls_select_goal)
                )
            }
        }

        lifecycleScope.launch {
            try {
                // After one successful load, medicalHistory always holds at least its first entry.
                // This means the fetch is skipped when the view is recreated, even if the women's
                // health list came back empty.
                if (medicalHistory.isEmpty() && womensHealthItems.isEmpty()) {
                    progressDialog?.show()
                    val responseJson = ApiService.getInstance().listMedicalHistory(
                        arguments?.getString("meal_plan_id"),
                        arguments?.getString("portion_id"),
                        arguments?.getString("subscription_type_id"),
                        arguments?.getString("restaurant_id"),
                        arguments?.getString("plan_id"),
                    )

                    medicalHistory.clear()
                    // Index 0 is always the "no medical history" entry, which is what
                    // isFirstItemChecked reads.
                    medicalHistory.add(MedicalhistoryItem(getString(R.string.no_medical_history)))
                    responseJson.medicalhistory?.let { medicalHistory.addAll(it) }

                    womensHealthItems.clear()
                    womensHealthItems.addAll(responseJson.womenshealth.orEmpty())
                }

                binding.recyclerViewMedicalHistory.adapter = MedicalHistoryAdapter(
                    medicalHistory = medicalHistory,
                    onRefresh = {
                        binding.clickOverlay.visibility =
                            if (isFirstItemChecked()) View.VISIBLE else View.GONE
                    },
                    onItemChecked = {
                        this@MedicalFragment.showFragmentAlert(
                            getString(R.string.medical_not_cater),
                            null,
                            MedicalNavigateHomeAction(this@MedicalFragment)
                        )
                    }
                )
                binding.recyclerViewWomenHealth.adapter = WomenHealthAdapter(
                    menshealthItems = womensHealthItems,
                    onClick = {
                        this@MedicalFragment.showFragmentAlert(
                            getString(R.string.medical_not_cater),
                            null,
                            MedicalNavigateHomeFallbackAction(this@MedicalFragment)
                        )
                    }
                )
            } catch (e: Exception) {
                e.printStackTrace()
                // A cancellation, for example when the screen's lifecycle ends, is printed but not
                // shown as an alert.
                if (e !is CancellationException) {
                    showFragmentAlert(e.localizedMessage ?: e.toString())
                }
            }
            // This runs after both success and a caught exception, so the progress dialog is
            // closed either way.
            progressDialog?.dismiss()
        }


        goalAdapter = AllergyAdapter(
            items = listOf(
                getString(R.string.weight_loss),
                getString(R.string.weight_Maintenance),
                getString(R.string.weight_Gain)
            ),
            onClick = {
                selectedGoalIndex = goalAdapter!!.selectedPosition
            }
        ).apply {
            // Restores the earlier choice when the view is rebuilt while this fragment instance
            // still exists.
            selectedPosition = selectedGoalIndex
        }


        binding.recyclerViewMedicalHistoryRole.adapter = goalAdapter
    }

    /** True once a goal is chosen, as the continue button requires; otherwise the goal error is shown. */
    fun isValid(): Boolean {
        // Uses the same check as the continue button: any selectedPosition other than -1 counts as
        // a chosen goal.
        if (goalAdapter?.selectedPosition?.takeIf { it != NO_ID } != null) return true
        showFragmentAlert(getString(R.string.pls_select_goal))
        return false
    }

    fun isFirstItemChecked(): Boolean {
        // Returns false when the list is empty or its first entry is not checked.
        return medicalHistory.getOrNull(0)?.isChecked == true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    companion object {
        const val NO_ID = -1
    }
}
