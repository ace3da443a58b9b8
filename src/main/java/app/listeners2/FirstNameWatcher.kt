/*
 * Clears any error shown on the address form's first-name input layout as soon as its text
 * changes. The other two callbacks do nothing.
 */
package app.listeners2

import android.text.Editable
import android.text.TextWatcher
import com.ems.mybox.R
import com.ems.mybox.fragments.AddressFragment
import com.google.android.material.textfield.TextInputLayout

class FirstNameWatcher(private val addressFragment: AddressFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // The layout is looked up again on every change through the fragment's cached view lookup.
        val firstNameTIL =
            addressFragment.findCachedViewById(R.id.first_name_TIL) as TextInputLayout
        firstNameTIL.error = null
    }

    override fun afterTextChanged(s: Editable) {}
}
