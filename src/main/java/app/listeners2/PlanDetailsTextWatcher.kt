/*
 * Passes the held ProfileFormBaseBinding to the fragment's static hint setter from onTextChanged,
 * so the hint follows each edit while it is being made. The before and after callbacks do nothing.
 */
package app.listeners2

import android.text.Editable
import android.text.TextWatcher
import app.databinding.ProfileFormBaseBinding
import com.ems.mybox.fragments.MyPlansDetailsFragment

/**
 * Calls [MyPlansDetailsFragment.setAllergiesHint] on every text change.
 */
class PlanDetailsTextWatcher(
    val host: ProfileFormBaseBinding
) : TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        MyPlansDetailsFragment.setAllergiesHint(host)
    }

    override fun afterTextChanged(s: Editable?) = Unit

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
}
