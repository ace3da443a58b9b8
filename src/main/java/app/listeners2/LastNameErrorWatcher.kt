/*
 * Clears the last-name field's error on every text change, so a validation message goes away once
 * the text is edited.
 */
package app.listeners2

import android.text.Editable
import android.text.TextWatcher
import com.ems.mybox.R
import com.ems.mybox.fragments.AddressFragment
import com.google.android.material.textfield.TextInputLayout

class LastNameErrorWatcher(
    private val fragment: AddressFragment
) : TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val lastNameTil =
            fragment.findCachedViewById(R.id.last_name_TIL) as TextInputLayout
        lastNameTil.error = null
    }

    override fun beforeTextChanged(
        s: CharSequence?, start: Int, count: Int, after: Int
    ) = Unit

    override fun afterTextChanged(s: Editable?) = Unit
}
