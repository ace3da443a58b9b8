package app.listeners2

import com.ems.mybox.fragments.HomeFragmentSubPlan

/** Navigates back from the sub plan screen, if it is attached to an activity. */
class HomeSubPlanBackAction(val fragment: HomeFragmentSubPlan) : Function0<Unit> {
    override fun invoke() {
        // Does nothing when the fragment is detached and activity is null.
        fragment.activity?.onBackPressed()
    }
}
