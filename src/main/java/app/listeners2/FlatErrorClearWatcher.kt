/*
 * Clears the flat field's error whenever its text changes; the other callbacks do nothing.
 */
package app.listeners2

import android.text.Editable
import android.text.TextWatcher
import com.ems.mybox.R
import com.ems.mybox.fragments.AddressFragment
import com.google.android.material.textfield.TextInputLayout

class FlatErrorClearWatcher(private val fragment: AddressFragment) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {}
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * The cast throws if the cached lookup returns null or another view type.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        (fragment.findCachedViewById(R.id.flatTIL) as TextInputLayout).error = null
    }
}
