/*
 * Text watcher for the town field that clears the error on the townTIL TextInputLayout on every
 * text change; its before and after callbacks do nothing.
 */
package app.listeners2

import android.text.Editable
import android.text.TextWatcher
import com.ems.mybox.R
import com.ems.mybox.fragments.AddressFragment
import com.google.android.material.textfield.TextInputLayout

class TownTextWatcher(
    private val addressFragment: AddressFragment
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) { }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        (addressFragment.findCachedViewById(R.id.townTIL) as TextInputLayout).error = null
    }
}
