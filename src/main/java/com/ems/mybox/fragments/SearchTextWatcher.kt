/*
 * Reacts to each edit of the search field. It shows the clear button only while the field holds
 * text, and it refreshes the restaurant list.
 */
package com.ems.mybox.fragments

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.databinding.MainPageBinding

private class SearchTextWatcher(
    private val binding: MainPageBinding,
    private val plan: HomeFragmentSubPlan,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        binding.searchClear.visibility =
            if (binding.searchEditText.text.isNotEmpty()) View.VISIBLE else View.GONE
        // Called on every change, so each keystroke triggers a refresh.
        plan.refreshRestaurantList()
    }

    override fun afterTextChanged(s: Editable) {}

}
