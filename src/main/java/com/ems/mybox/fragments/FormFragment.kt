/*
 * Builds a form screen from navigation arguments. It loads a logo, shows the "restaurant_name"
 * text and groups two agreement boxes. The civil ID field is shown only when "civil_id" is "1",
 * and that choice also sets the password field's keyboard action and how focus moves on from it.
 * Each input gets a focus listener from the form package, and the insets callback scrolls the
 * focused input above the soft keyboard. The date-of-birth field opens a date picker that reuses
 * one `Calendar`, and a text watcher clears its error on edit. The extension properties at the end
 * give names to the binding views used for date of birth and civil ID.
 */
package com.ems.mybox.fragments

import android.app.DatePickerDialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.navigation.fragment.findNavController
import app.listeners2.BaseMenuLoadingFragment
import app.listeners2.FormFocusChangeListener
import app.click.ClickActionListener
import com.ems.mybox.R
import app.databinding.ProfileFormBinding2
import app.helpers.loadImageFitXY
import app.helpers.scrollToView
import app.helpers.setOnEditorAction
import app.helpers.setupButtonGroup
import java.util.Calendar

class FormFragment : BaseMenuLoadingFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun isAllergiesScreen(): Boolean {
        return true
    }
    lateinit var binding: ProfileFormBinding2
    override fun getScreenName(): String {
        return title
    }

    /**
     * Both stay null until the date layout is first tapped.
     */
    var datePickerDialog: DatePickerDialog? = null
    /**
     * After the first pick this one instance holds the chosen date, so reopening the picker starts
     * from it.
     */
    @JvmField
    var calendar: Calendar? = null

    private var title = "Allergies Form"

    private var pendingRequests = mutableMapOf<Any, Any>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ProfileFormBinding2.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val h = binding

        val image1 = arguments?.getString("image_1")
        arguments?.getString("image_2")
        h.logoImage.loadImageFitXY(image1, R.drawable.gp)

        // A missing argument sets null text, which a TextView shows as empty.
        h.countryError.text = arguments?.getString("restaurant_name")
        val buttons = arrayOf(
            h.agreeTermsBox,
            h.agreePrivacyBox
        )

        setupButtonGroup(buttons) {

        }
        h.civilIDTIL.visibility =
            if (hasCivilId()) View.VISIBLE else View.GONE

        // With the civil ID field shown, the password field offers Next and the editor action
        // below moves focus on; otherwise it offers Done.
        if (hasCivilId()) {
            h.passwordInput.imeOptions = EditorInfo.IME_ACTION_NEXT
        } else {
            h.passwordInput.imeOptions = EditorInfo.IME_ACTION_DONE
        }

        // This block also runs when there is no civil ID, because `isCivilIdTypeOne` is then
        // false. A hint such as "Civil ID *" loses its asterisk, and the focused and default hint
        // colours are set to the same dark colour.
        if (!isCivilIdTypeOne()){
            h.civilIDTIL.hint = h.civilIDTIL.hint.toString().replace("*","")
            h.civilIDTIL.hintTextColor = ColorStateList.valueOf(Color.parseColor("#161615"))
            h.civilIDTIL.defaultHintTextColor = ColorStateList.valueOf(Color.parseColor("#161615"))
        }

        h.registerButton.setOnClickListener {

            val bundle = Bundle()

            bundle.putString("category_name", title);
            // `ClickActionListener` gets this fragment and the code 10 and handles the click
            // itself.
            ClickActionListener(this, 10).onClick(it)
        }

        h.passwordInput.setOnEditorAction {

            // Move on to the civil ID field when it is shown
            if (hasCivilId()) {
                h.civilIdEditText.requestFocus()
                // The offset passed is the keyboard height minus the bottom inset, e.g. 900 - 100
                // = 800.
                h.scrollContainer.scrollToView(h.civilIdEditText, softKeyboardHeight - bottomInset)
            }

        }
        val views = arrayOf(h.dob, h.countryInput, h.phoneInput, h.emailInput, h.passwordInput, h.civilIdEditText)

        for (view in views) {
            // Each input gets its own listener instance, built with this fragment and the binding.
            view.onFocusChangeListener = FormFocusChangeListener(this, h)
        }


        println("dsdxzgvchxghcxgz  ")
        // Keep the focused field visible above the keyboard
        onInsetsApplied = {
            try {
                val x = arrayOf(h.dob, h.countryInput, h.phoneInput, h.emailInput, h.passwordInput, h.civilIdEditText)
                // Only the first focused input in this array is scrolled to. A keyboard height of
                // 0 skips the scroll, and any exception is swallowed so the callback never throws.
                val currentFocus = x.firstOrNull { it.isFocused }
                if (softKeyboardHeight != 0 && currentFocus != null) {
                    h.scrollContainer.scrollToView(currentFocus, softKeyboardHeight - bottomInset)
                }
            } catch (e: Exception){

            }
        }

        h.dob.setOnClickListener {
            // Tapping the field is forwarded to its layout, so both open the same picker.
            h.lastNameLayout.performClick()
        }
        h.lastNameLayout.setOnClickListener {
            // The calendar is created lazily and stored, and the picker's callback writes the
            // chosen date back into it.
            val current = calendar ?: Calendar.getInstance()
            calendar = current
            datePickerDialog = DatePickerDialog(
                requireContext(),
                { _, year, month, dayOfMonth ->
                    current.set(year, month, dayOfMonth)
                    // Calendar months are zero-based, hence `month + 1`. Day 5 of month index 2
                    // shows as "5/3/" followed by the year, with no zero padding.
                    h.dob.setText("$dayOfMonth/${month + 1}/$year")
                },
                current.get(Calendar.YEAR),
                current.get(Calendar.MONTH),
                current.get(Calendar.DAY_OF_MONTH)
            )
            datePickerDialog?.show()
        }
        // The text set by the picker also triggers this watcher, so any error on the field clears
        // once a date is chosen.
        h.dob.addTextChangedListener(DobErrorClearer(h))
    }
    private fun hasCivilId(): Boolean {
        // True only for the exact string "1". Missing arguments or any other value give false.
        return arguments?.getString("civil_id") == "1"
    }

    fun isCivilIdTypeOne(): Boolean {
        // Requires both the civil ID flag and a "civil_id_type" of "1".
        return hasCivilId() && arguments?.getString("civil_id_type") == "1"
    }

    class DobErrorClearer(

        private val binding: ProfileFormBinding2

    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun afterTextChanged(s: Editable?) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // This runs on every change, even one that leaves the field empty.
            binding.dob.error = null
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onCreate(savedInstanceState: Bundle?) {


        super.onCreate(savedInstanceState)


    }

    override fun onResume() {
        super.onResume()
    }

    override fun clearCache() {
        pendingRequests.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Empties `pendingRequests` when the view is destroyed.
        clearCache()
    }
}

/** The date-of-birth field; tapping it opens the date picker. */
private val ProfileFormBinding2.dob
    get() = lastNameInput

/** The civil ID field's layout, shown only when the "civil_id" argument is "1". */
private val ProfileFormBinding2.civilIDTIL
    get() = nameLayout

/** The civil ID field. */
private val ProfileFormBinding2.civilIdEditText
    get() = nameInput
