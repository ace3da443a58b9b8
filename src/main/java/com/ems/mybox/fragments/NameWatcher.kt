/*
 * Clears the name layout's error on each text change, so the error goes away once the user edits
 * the field; the before and after callbacks do nothing.
 */
package com.ems.mybox.fragments

import android.text.Editable
import android.text.TextWatcher
import app.databinding.ContactFormBinding2

internal class NameWatcher(
    private val binding: ContactFormBinding2
) : TextWatcher {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        binding.nameLayout.error = null
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable?) {}
}
