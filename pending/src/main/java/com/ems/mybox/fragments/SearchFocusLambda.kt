package com.ems.mybox.fragments

import android.view.View
import app.databinding.MainPageBinding
import app.helpers.ViewUtils

/**
 * Hides the keyboard from the search field, whichever view is passed.
 */
private class SearchFocusLambda(
    private val binding: MainPageBinding,
) : (View) -> Unit {

    override fun invoke(
        v: View,
    ) =
        ViewUtils.hideKeyboardFromView(binding.searchEditText)
}
