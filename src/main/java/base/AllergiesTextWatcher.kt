package base

import android.text.Editable
import android.text.TextWatcher
import app.databinding.ProfileFormBaseBinding
import app.helpers.isEmptyText
import com.ems.mybox.R
import com.ems.mybox.fragments.allergies

/** Shows the allergies hint on the plan details only while the allergies field is empty. */
class AllergiesTextWatcher(private val binding: ProfileFormBaseBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (binding.allergies.isEmptyText()) binding.allergies.setHint(R.string.type_your_allergies_here)
        else binding.allergies.setHint(R.string.empty)
    }
}
