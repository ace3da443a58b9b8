/*
 * Shows a BMI and calorie result built from three string arguments, bmi, bmiState and
 * recomendedCalory, and closes by asking the host activity to go back.
 */
package com.ems.mybox.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.listeners2.BaseScreenFragment2
import com.ems.mybox.R
import app.databinding.BmiResultBaseBinding
import app.helpers.wrapWithBidiMark

class CalortCalculatorResultFragment : BaseScreenFragment2() {
    private lateinit var binding: BmiResultBaseBinding
    private val fieldCache = mutableMapOf<Any, Any?>()
    private var title = "Calorie Result"

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BmiResultBaseBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Does nothing if the fragment is no longer attached to an activity.
        binding.close.setOnClickListener {
            activity?.onBackPressed()
        }
        // String concatenation turns a missing bmi argument into the text "null" after the label
        // and space.
        binding.bmi.text = getString(R.string.body_mass_index_bmi) + " " + this.arguments?.getString("bmi")
        binding.bmiState.text = this.arguments?.getString("bmiState")
        // When the argument is missing, the text is set to null; when present, it passes through
        // wrapWithBidiMark before display.
        binding.recommendedCalory.text = this.arguments?.getString("recomendedCalory").takeIf { it!=null } ?.wrapWithBidiMark()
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
