/*
 * Clears the old-password layout's error on each text change, so an error shown for that field
 * disappears as soon as it is edited; the other callbacks are empty.
 */
package com.ems.mybox.fragments

import android.text.Editable
import android.text.TextWatcher
import app.databinding.PasswordFieldsBinding

internal class OldPasswordWatcher(
    private val binding: PasswordFieldsBinding
) : TextWatcher {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        binding.oldPasswordTIL.error = null
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable?) {}
}
