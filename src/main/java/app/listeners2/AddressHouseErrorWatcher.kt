/*
 * Clears the house field's validation error as soon as its text changes, so a stale message
 * disappears once the user starts typing.
 */
package app.listeners2

import android.text.Editable
import android.text.TextWatcher
import com.ems.mybox.R
import com.ems.mybox.fragments.AddressFragment
import com.google.android.material.textfield.TextInputLayout

internal class AddressHouseErrorWatcher(private val fragment: AddressFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * Runs on every edit, deletions included.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        (fragment.findCachedViewById(R.id.houseTIL) as TextInputLayout).error = null
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
