/*
 * View callback that ignores the view it is given and hides the keyboard from the search field.
 */
package com.ems.mybox.fragments

import android.view.View
import app.databinding.MainPageBinding
import app.helpers.hideKeyboardFromView

private class SearchFocusLambda(
    private val binding: MainPageBinding,
) : (View) -> Unit {

    override fun invoke(
        v: View,
    ) =
        binding.searchEditText.hideKeyboardFromView()
}
