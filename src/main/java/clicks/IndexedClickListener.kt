package clicks

import android.view.View
import com.ems.mybox.fragments.SummaryFragment

/**
 * The summary's food-allergies-policy box (index 16, its only use): each tap flips the agreement
 * and redraws the boxes; booking checks the box's selected state.
 */
class IndexedClickListener(
    private val fragment: SummaryFragment,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.policyAccepted = !fragment.policyAccepted
        fragment.updateAgreementCheckboxes()
    }
}
