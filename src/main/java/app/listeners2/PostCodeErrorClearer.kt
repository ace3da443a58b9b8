/*
 * Clears the post code field's error as soon as its text changes; the other two callbacks do
 * nothing.
 */
package app.listeners2

import android.text.Editable
import android.text.TextWatcher
import com.ems.mybox.R
import com.ems.mybox.fragments.AddressFragment
import com.google.android.material.textfield.TextInputLayout

/** TextWatcher that clears the error state on post_codeTIL. */
class PostCodeErrorClearer(
    val fragment: AddressFragment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    /**
     * The cast throws if post_codeTIL is not found or is not a TextInputLayout.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        (fragment.findCachedViewById(R.id.post_codeTIL) as TextInputLayout).error = null
    }
    override fun afterTextChanged(s: Editable?) {}
}
