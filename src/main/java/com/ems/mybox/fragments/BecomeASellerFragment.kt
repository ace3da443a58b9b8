/*
 * Shows the seller request form: it loads the seller request masters from ApiService, fills three
 * pickers from them, and wires up the form's text fields. Each picker keeps the chosen item's name
 * as its text field's text and the item's value as that field's tag. Every listed field clears its
 * layout's error as soon as its text changes, so an error lasts only until the user edits the
 * field or, for a picker, picks an item. The save button passes the click to ClickDispatcher with
 * this fragment and the code 7.
 */
package com.ems.mybox.fragments

import app.ui.adapter.PlainSpinnerAdapter
import app.click.ClickDispatcher
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.listeners2.BaseScreenFragment2
import com.ems.mybox.R
import app.databinding.AddressFormBinding
import app.helpers.alignTextEnd
import app.helpers.fetchText
import app.helpers.hideKeyboardFromView
import app.helpers.setOnEditorAction
import helpers.Common
import kotlinx.coroutines.launch
import app.network.ApiService

class BecomeASellerFragment : BaseScreenFragment2() {

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: AddressFormBinding
    /**
     * Emptied by both clearCache and onDestroyView.
     */
    private val fieldCache = mutableMapOf<Any, Any>()
    private var title = "Become A Seller"

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false; the fragment manager adds the returned root to the
        // container.
        binding = AddressFormBinding.inflate(
            layoutInflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs in lifecycleScope, so the request is cancelled with the fragment. Any failure prints
        // the stack trace and shows a short message, and the three pickers are left without an adapter.
        lifecycleScope.launch {
            try {
                progressDialog?.show()
                // The inner try/finally dismisses the progress dialog whether the request returns
                // or throws, before the outer catch sees any error.
                val metaData = try {
                    ApiService.getInstance().getSellerRequestMasters()
                } finally {
                    progressDialog?.dismiss()
                }

                // Each triple pairs a hint label and its item list with the picker that shows
                // them; the labels go to secondaryPicker, tertiaryPicker and locationPicker in
                // that order.
                val spinnerData = listOf(
                    Triple(getString(R.string.do_you_currently_Deliver), metaData.deliver, binding.secondaryPicker),
                    Triple(getString(R.string.no_of_locations), metaData.locations, binding.tertiaryPicker),
                    Triple(getString(R.string.businessType), metaData.business, binding.locationPicker)
                )

                for ((label, items, tripleView) in spinnerData) {
                    tripleView.textLayout.hint = label
                    val spinnerView = tripleView.spinner
                    // A null item gets an empty name so adapter rows stay in step with items; if
                    // the whole list is null, the adapter gets null.
                    val nameList = items?.map { it?.name ?: "" }

                    spinnerView.adapter = PlainSpinnerAdapter(
                        nameList?.toMutableList(),
                        R.layout.spinner1,
                        getString(R.string.empty)
                    )

                    spinnerView.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                        // Picking the hint row (pos 0) gives getOrNull(-1), so both text and tag
                        // become null; pos 2 reads the item at index 1. Setting the text also
                        // fires the TextWatcher below, which clears the picker's error.
                        override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                            // offset by one for the adapter's leading hint row
                            tripleView.textField.setText(items?.map { it?.name }?.getOrNull(pos - 1))
                            tripleView.textField.tag = items?.map { it?.value }?.getOrNull(pos - 1)
                        }

                        override fun onNothingSelected(parent: AdapterView<*>?) { /* no-op */ }
                    }

                    // Tapping the underline opens the spinner's dropdown as if the spinner itself
                    // were tapped.
                    tripleView.underline.setOnClickListener { tripleView.spinner.performClick() }
                    // Queued to run after the current pass, so the picker is laid out again with
                    // its new hint.
                    tripleView.textLayout.post { tripleView.root.requestLayout() }
                }

            } catch (e: Exception) {
                // Cancellation is rethrown so that leaving the screen ends the coroutine quietly
                // instead of showing the error message.
                if (e is kotlinx.coroutines.CancellationException) throw e
                e.printStackTrace()
                Common.showErrorMsg(cTag, getString(R.string.unknown_error))
            }
        }

        // Tapping the error text navigates back one destination.
        binding.errorText.setOnClickListener {
            findNavController().navigateUp()
        }

        // For street and floor, the editor action hides the soft keyboard.
        binding.streetEdit.setOnEditorAction {
            binding.streetEdit.hideKeyboardFromView()
        }

        binding.floorEdit.setOnEditorAction {
            binding.floorEdit.hideKeyboardFromView()
        }

        // Each field is paired with the layout that shows its error; for the picker rows this is
        // the text field inside each picker.
        listOf(
            binding.notesEdit to binding.notesLayout,
            binding.phoneEdit to binding.phoneLayout,
            binding.whatsappEdit to binding.whatsappLayout,
            binding.lastNameEdit to binding.lastNameLayout,
            binding.firstNameEdit to binding.firstNameLayout,
            binding.streetEdit to binding.streetLayout,
            binding.cityEdit to binding.cityLayout,
            binding.buildingEdit to binding.buildingLayout,
            binding.emailEdit to binding.emailLayout,
            binding.floorEdit to binding.floorLayout,
            binding.secondaryPicker.textField to binding.secondaryPicker.textLayout,
            binding.tertiaryPicker.textField to binding.tertiaryPicker.textLayout,
            binding.locationPicker.textField to binding.locationPicker.textLayout
        ).forEach { (field, container) ->
            field.addTextChangedListener(object : android.text.TextWatcher {
                // Runs on every edit, including text set by the pickers' selection listener.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    container.error = null
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun afterTextChanged(s: Editable?) {}
            })
        }

       alignTextEnd(binding.floorEdit)

        binding.saveButton.setOnClickListener(ClickDispatcher(this, 7))
    }

    override fun getScreenName(): String = title
    /**
     * Since clearCache and onDestroyView both empty fieldCache, the map does not outlive the view.
     */
    override fun clearCache() {
        fieldCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        fieldCache.clear()
    }
}
