package app.listeners2

import com.ems.mybox.fragments.RestaurantsFragment_NEW_NOT_COMPLETED

/** "Go to the meals?" answered yes: back to the previous screen, as HomeSubPlanBackAction does. */
class GoToMealsAction(val fragment: RestaurantsFragment_NEW_NOT_COMPLETED) : Function0<Unit> {
    override fun invoke() {
        // Does nothing when the fragment is detached and activity is null.
        fragment.activity?.onBackPressed()
    }
}
