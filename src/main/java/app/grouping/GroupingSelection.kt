package app.grouping

import android.os.Bundle
import app.navigation.FragmentNavigator
import com.ems.mybox.fragments.GroupingFragment

/**
 * Ends the one-day meal choice on the grouping screen: with a login, the order flow moves on with
 * [bundle] as the next page's arguments (as MealSelectionFragment.doneOnOneDay does).
 */
fun GroupingFragment.submitSelection(bundle: Bundle) {
    if (!requireLogin()) return
    try {
        FragmentNavigator.navigate(this, bundle)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
