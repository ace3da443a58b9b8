/*
 * Calorie calculator screen where the user enters height, weight and age, ticks a gender checkbox
 * and picks an activity level. The calculate button passes the binding and this fragment to
 * MultiClickListener with the code 6. calculateBmi and calculateBmr read the fields directly each
 * time they are called and return raw numbers. They throw NumberFormatException when a field is
 * empty or not a number.
 */
package com.ems.mybox.fragments

import app.ui.adapter.PlainSpinnerAdapter
import app.ui.adapter.MultiClickListener
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.listeners2.BaseScreenFragment2
import com.ems.mybox.R
import app.databinding.CalculatorBaseBinding
import app.helpers.setupButtonGroup

class CalortCalculatorFragment : BaseScreenFragment2() {
    private lateinit var binding: CalculatorBaseBinding
    private val fieldCache = mutableMapOf<Any, Any?>()
    private var title = "Calorie Calculator"

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CalculatorBaseBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The spinner's hint row takes position 0, so these options fall at positions 1 to 5,
        // which calculateBmr maps to its multipliers.
        val activityOptions = listOf(
            getString(R.string.show_me_my_bmr),
            getString(R.string.SedentaryLNE),
            getString(R.string.LightlyA),
            getString(R.string.ModeratelyA),
            getString(R.string.VeryA)
        )
        setupButtonGroup(arrayOf(binding.femaleCheckBox, binding.maleCheckBox)) { }
        binding.spinner.adapter = PlainSpinnerAdapter(
            activityOptions,
            R.layout.spinner3,
            getString(R.string.how_active_are_you)
        )
        // Lays the spinner out again once the adapter is attached.
        binding.spinner.post {
            binding.spinner.requestLayout()
        }
        binding.calculateButton.setOnClickListener(MultiClickListener(binding, this, 6))
    }

    /**
     * Divides the weight by the height twice, then scales by 10000. For example, weight 70 and
     * height 175 give 70 / 175 / 175 * 10000 ≈ 22.86. A height of 0 gives Infinity or NaN rather
     * than an exception.
     */
    fun calculateBmi(): Double = (binding.weightEditText.text.toString().toDouble() /
            binding.heightEditText.text.toString().toDouble() /
            binding.heightEditText.text.toString().toDouble()) * 10000

    fun calculateBmr(): Int {
        val height = binding.heightEditText.text.toString().toDouble()
        val weight = binding.weightEditText.text.toString().toDouble()
        val age = binding.ageEditText.text.toString().toInt()

        // Calculate BMR (basal metabolic rate) based on gender, height, weight, and age
        val bmr = if (binding.femaleCheckBox.isChecked) {
            val femaleBmr = height * 3.098 + weight * 9.247 - age * 4.33 + 447.593
            Log.d("BMR female", femaleBmr.toString())
            femaleBmr
        } else {
            val maleBmr = height * 4.799 + weight * 13.397 - age * 5.677 + 88.362
            Log.d("BMR male", maleBmr.toString())
            maleBmr
        }

        // Calculate calories needed based on activity level
        val caloriesNeeded = when {
            binding.spinner.selectedItemPosition == 1 -> bmr * 1.0
            binding.spinner.selectedItemPosition == 2 -> bmr * 1.2
            binding.spinner.selectedItemPosition == 3 -> bmr * 1.375
            binding.spinner.selectedItemPosition == 4 -> bmr * 1.55
            binding.spinner.selectedItemPosition == 5 -> bmr * 1.725
            else -> 0.0
        }

        // toInt truncates toward zero, so 1902.56 becomes 1902.
        return caloriesNeeded.toInt()
    }

    override fun getScreenName(): String = title
    override fun clearCache() {
        fieldCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        fieldCache.clear()
    }
}
