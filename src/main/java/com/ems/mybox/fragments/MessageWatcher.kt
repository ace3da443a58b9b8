/*
 * Hides the message error view on each text change using INVISIBLE, which keeps its space in the
 * layout so the form does not shift; the other callbacks are empty.
 */
package com.ems.mybox.fragments

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.databinding.ContactFormBinding2

internal class MessageWatcher(
    private val binding: ContactFormBinding2
) : TextWatcher {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        binding.messageError.visibility = View.INVISIBLE
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable?) {}
}
