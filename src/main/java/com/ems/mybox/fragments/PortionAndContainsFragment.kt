/*
 * Shows a plan's portion choices in a horizontal list, scales the protein, carb and side gram
 * amounts by the selected portion's value, and shows that portion's price. onViewCreated fills the
 * header from the arguments bundle, resolves the portion list through AppApplication.objectMap,
 * and builds PortionAdapter with onSelectPortion as its callback. onSelectPortion writes
 * "portion_value" and "plan_cost" back into the same arguments. On confirm, the chosen portion is
 * stored in objectMap under a new key, that key and "portion_id" replace their entries in the
 * arguments, and the whole bundle is forwarded to one of three destinations picked by "From".
 * binding and portionAdapter must both be assigned before onSelectPortion runs.
 */
package com.ems.mybox.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.PortionDetailsBinding
import app.helpers.formatCurrencyText
import app.helpers.formatDecimal
import app.helpers.loadImageFitXY
import app.helpers.parseIntOrZero
import app.helpers.wrapWithBidiMark
import app.listeners2.BaseMenuLoadingFragment
import app.ui.adapter.PortionAdapter
import com.ems.mybox.R
import com.ems.mybox.application.AppApplication
import com.ems.mybox.model.SelctedPortion
import com.google.gson.Gson
import java.util.ArrayList

class PortionAndContainsFragment : BaseMenuLoadingFragment() {

    /**
     * Indexed by portionAdapter.selectedPosition in onSelectPortion and in the confirm handler, so
     * it must hold the same list the adapter was built with.
     */
    @JvmField var selectedPortions: ArrayList<SelctedPortion>? = null
    lateinit var binding: PortionDetailsBinding
    var title: String = "Portion Selection"
    lateinit var portionAdapter: PortionAdapter
    override fun isAllergiesScreen(): Boolean = true

    override fun getScreenName(): String {
        return title
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Assigned before onViewCreated, which, like onSelectPortion, writes into it without
        // checks.
        binding = PortionDetailsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val image1 = arguments?.getString("image_1")
        arguments?.getString("image_2")
        binding.decorImage.loadImageFitXY(image1, R.drawable.gp)
        binding.spacerText.text = arguments?.getString("restaurant_name")
        binding.titleText.text =
            arguments?.getString("meal_plan_name") + " " + getString(R.string.perDay)
        binding.closeText.text =
            arguments?.getString("plan_name")

        binding.headerText.text = arguments?.getString("subscription_type_name")

        val offers = arguments?.getString("additional_days")

        // Refreshed again in onSelectPortion; here it covers the first draw, e.g. "3" gives "+3 "
        // followed by the free-days text.
        binding.topText.text = "+$offers " + context?.getString(R.string.daysFree)

        val offerDays = arguments?.getString("additional_days").parseIntOrZero()
        // The badge is shown only when the parsed count is above zero.
        binding.topText.visibility = if (offerDays > 0) View.VISIBLE else View.GONE
        val json = Gson()

        // The portion list is handed over through the application-wide object map,
        // keyed by the "portionList" argument.
        var dataList = if (arguments != null) {
            try {
                // Only positive keys are looked up: a missing key gives -1, and both -1 and 0 give
                // null.
                if (requireArguments().getInt("portionList", -1) > 0) {
                    val index = requireArguments().getInt("portionList")

                    android.util.Log.d(
                        "TTT",
                        "getDataList datatatata key portionList " + json.toJson(
                            AppApplication.objectMap[index]
                        )
                    )
                    // Because of erasure the check only proves it is some ArrayList, so the cast
                    // to a SelctedPortion list is unchecked.
                    if (AppApplication.objectMap[index] is ArrayList<*>) {
                        AppApplication.objectMap[index] as ArrayList<SelctedPortion>
                    } else {
                        // The key names a single chosen portion: take the list in the map that holds it.
                        AppApplication.objectMap.values.firstOrNull {
                            // Takes the first list, in the map's iteration order, whose contains()
                            // finds an element equal to the stored portion; with no such list the
                            // result is null.
                            it is ArrayList<*> && it.contains(AppApplication.objectMap[index])
                        } as ArrayList<SelctedPortion>?
                    }
                } else {
                    null
                }

            } catch (e: Exception) {
                // Any failure during the lookup is logged, and dataList becomes null.
                android.util.Log.d(
                    "TTT",
                    "getDataList datatatata key portionList " + requireArguments().getInt(
                        "portionList",
                        -1
                    )
                )
                e.printStackTrace()
                e.printStackTrace()
                null
            }

        } else {
            null
        }

        // Back from the dates "portionList" names the chosen portion: the list read before stays. The
        // screen needs a list: with neither, this throws.
        selectedPortions = dataList ?: selectedPortions!!

        selectedPortions?.map { it.portionValue }?.joinToString(" ")

        // Portions scroll sideways, in their list order.
        binding.portionList.setLayoutManager(
            LinearLayoutManager(
                binding.portionList.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        )

        // onSelectPortion is passed as the adapter's callback for a new selection.
        portionAdapter = PortionAdapter(selectedPortions, ::onSelectPortion)

        // Preselects the portion whose id matches "portion_id"; the first one when none does.
        portionAdapter.selectedPosition =
            selectedPortions?.indexOfFirst { it.portionId == requireArguments().getString("portion_id") }?.coerceAtLeast(0) ?: 0

        // Runs once before the adapter is attached, so the grams, price and "plan_cost" already
        // match the preselected portion even if the user confirms without tapping.
        onSelectPortion()
        binding.portionList.setAdapter(portionAdapter)

        binding.bottomButton.setOnClickListener {
            // A missing "From" becomes the text "null", which matches neither "1" nor "2" and so
            // takes the last branch.
            var isFrom: String = requireArguments().getString("From") ?: "null"
            if (isFrom.equals("1")) {
                // The new key is one more than the map's size, e.g. 4 entries give key 5.
                val key = AppApplication.objectMap.size + 1
                AppApplication.objectMap[key] =
                    selectedPortions!![portionAdapter.selectedPosition]
                // Writing into this fragment's own arguments means that on return the
                // "portionList" key names a single portion, which the lookup above resolves to its
                // list.
                requireArguments().putInt("portionList", key)
                requireArguments().putString(
                    "portion_id",
                    selectedPortions!![portionAdapter.selectedPosition].portionId.toString()
                )
                findNavController().navigate(
                    R.id.action_bottomSheet_to_day, Bundle().apply {
                        // The copy carries every argument, including the "plan_cost" and
                        // "portion_value" written by onSelectPortion.
                        putAll(arguments)
                    }
                )
            } else if (isFrom.equals("2")) {
                // "From" equal to "2" leads to portionToDate; the map, key and id steps are the
                // same as in the "1" branch.
                val key = AppApplication.objectMap.size + 1
                AppApplication.objectMap[key] =
                    selectedPortions!![portionAdapter.selectedPosition]
                requireArguments().putString(
                    "portion_id",
                    selectedPortions!![portionAdapter.selectedPosition].portionId.toString()
                )
                requireArguments().putInt("portionList", key)
                findNavController().navigate(
                    R.id.portionToDate, Bundle().apply {
                        putAll(arguments)
                    }
                )

            } else {

                // Any other "From" value leads to portionToStartDate.
                val key = AppApplication.objectMap.size + 1
                AppApplication.objectMap[key] =
                    selectedPortions!![portionAdapter.selectedPosition]
                requireArguments().putString(
                    "portion_id",
                    selectedPortions!![portionAdapter.selectedPosition].portionId.toString()
                )
                requireArguments().putInt("portionList", key)
                findNavController().navigate(
                    R.id.portionToStartDate, Bundle().apply {
                        putAll(arguments)
                    }
                )
            }
        }

    }

    fun onSelectPortion() {

        // selectedPosition is never below 0, so an empty list throws here, while a null list gives
        // a null portion.
        val selectedPortion = selectedPortions?.get(portionAdapter.selectedPosition)

        // A missing or non-numeric portion value gives a ratio of 0, so every available amount
        // shows 0 g.
        val portionRatio = selectedPortion?.portionValue?.toDoubleOrNull() ?: 0.0

        val proteinBase = arguments?.getString("protein_portion")?.toDoubleOrNull()
        val carbBase = arguments?.getString("carb_portion")?.toDoubleOrNull()
        val sideBase = arguments?.getString("side_portion")?.toDoubleOrNull()

        // E.g. a protein base of "150" and a portion value of "1.5" give 225.0, which
        // formatDecimal renders before " g".
        val proteinFinal = proteinBase?.times(portionRatio)
        val carbFinal = carbBase?.times(portionRatio)
        val sideFinal = sideBase?.times(portionRatio)

        // A missing or non-numeric base leaves that line's text empty instead of showing a number.
        binding.proteinText.text = proteinFinal?.let {
            "${it.formatDecimal()} g".wrapWithBidiMark()
        } ?: ""

        binding.carboLabel.text = carbFinal?.let {
            "${it.formatDecimal()} g".wrapWithBidiMark()
        } ?: ""

        binding.sideText.text = sideFinal?.let {
            "${it.formatDecimal()} g".wrapWithBidiMark()
        } ?: ""

        // The shown price is also stored as "plan_cost", and the portion's value as "portion_value",
        // so the bundle forwarded on confirm carries the price and value of the selected portion.
        arguments?.putString("portion_value", selectedPortion?.portionValue)
        // Only "1" selects the current price; any other value, or none, uses oldPrice for both the
        // shown text and "plan_cost".
        if (arguments?.getString("discount_status") == "1") {
            binding.extraText.text = selectedPortion?.price.formatCurrencyText()
            arguments?.putString("plan_cost", selectedPortion?.price)
        } else {
            binding.extraText.text = selectedPortion?.oldPrice.formatCurrencyText()
            arguments?.putString("plan_cost", selectedPortion?.oldPrice)
        }

        // Repeats the badge setup from onViewCreated, so the badge is redrawn on every selection.
        binding.topText.text = "+${arguments?.getString("additional_days")} " + context?.getString(R.string.daysFree)

        val offerDays = arguments?.getString("additional_days").parseIntOrZero()
        binding.topText.visibility = if (offerDays > 0) View.VISIBLE else View.GONE
    }



    companion object {
        const val DEFAULT_VALUE3 = 0
    }
}
