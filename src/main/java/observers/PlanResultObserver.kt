package observers

import androidx.lifecycle.Observer
import app.dialog.showFragmentAlert
import com.ems.mybox.fragments.MyPlansFragment

/**
 * Shows each message the plan actions post (pause, resume) as an alert on [fragment]. Blank
 * messages show nothing. [kind] names the screen that observes; only My Plans (6) does.
 */
class PlanResultObserver(
    private val fragment: MyPlansFragment,
    private val kind: Int
) : Observer<String?> {
    override fun onChanged(value: String?) {
        if (!value.isNullOrBlank()) fragment.showFragmentAlert(value)
    }
}
