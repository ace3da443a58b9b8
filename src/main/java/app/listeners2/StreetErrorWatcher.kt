/*
 * TextWatcher for the address form that clears the street field's error as soon as the user edits
 * that field.
 */
package app.listeners2

import android.text.Editable
import android.text.TextWatcher
import com.ems.mybox.R
import com.ems.mybox.fragments.AddressFragment
import com.google.android.material.textfield.TextInputLayout

class StreetErrorWatcher(private val fragment: AddressFragment): TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The layout is looked up on every change; requireView throws if the fragment has no view
        // at that moment.
        fragment.requireView().findViewById<TextInputLayout>(R.id.streetTIL).error = null
    }

    override fun afterTextChanged(s: Editable?) {
    }


}
