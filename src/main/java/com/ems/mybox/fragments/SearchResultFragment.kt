package com.ems.mybox.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.ems.mybox.R
import com.ems.mybox.model.Restaurant
import app.databinding.SearchBinding
import app.helpers.hideKeyboardFromFragment
import app.helpers.isEmptyText
import app.listeners2.RestaurantViewModel
import androidx.lifecycle.lifecycleScope
import app.network.ApiService
import app.ui.adapter.RestaurantAdapter2
import kotlinx.coroutines.launch

class SearchResultFragment : Fragment(R.layout.search) {

    private lateinit var searchVM: RestaurantViewModel
    private lateinit var binding: SearchBinding

    /**
     * Hands the selection to the activity-scoped view model, then returns to the previous screen.
     */
    private val onSelectRestaurant: (Restaurant) -> Unit = {
        searchVM.restaurants.value = it
        findNavController().popBackStack()
    }

    /**
     * Hides the keyboard before forcing a reload.
     */
    private val onSearchClick: (View) -> Unit = {
        hideKeyboardFromFragment()
        loadData(true)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = SearchBinding.bind(view)
        // Scoped to the activity so the previous screen shares this view model and can see the
        // selection after the pop.
        searchVM = ViewModelProvider(requireActivity())[RestaurantViewModel::class.java]
        init()
    }

    private fun init() {

        initClick()
    }

    private fun initClick() {
        binding.searchEditText.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The clear button shows only while the field has non-blank text.
                binding.searchClear.isVisible =
                    binding.searchEditText.text.toString().isNotBlank()
                // Searches on every edit with non-blank text. Blank edits trigger no load.
                if (!binding.searchEditText.isEmptyText()) loadData(true)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { /* Nothing */
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { /* Nothing */
            }
        })
    }

    /** The text the shown results were found for. */
    private var searchedText: String? = null

    /**
     * Searches the restaurants for the typed text and lists them; a tap selects one. With
     * [reload] false, an unchanged text keeps the current results.
     */
    fun loadData(reload: Boolean) {
        val text = binding.searchEditText.text.toString().trim()
        if (!reload && text == searchedText) return
        searchedText = text
        viewLifecycleOwner.lifecycleScope.launch {
            val restaurants = try {
                ApiService.getInstance().listRestaurantsAndPlans(null, null, null, text, null).homeList
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // A newer search may have started meanwhile; only the latest one is shown.
            if (text != searchedText) return@launch
            binding.resultsList.adapter =
                RestaurantAdapter2(ArrayList(restaurants.orEmpty()), onSelectRestaurant)
            binding.emptyLayout.isVisible = restaurants.isNullOrEmpty()
        }
    }
}
