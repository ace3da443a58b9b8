package app.listeners2

import app.navigation.FragmentNavigator
import app.bundle.BundleUtils
import com.ems.mybox.fragments.DislikesFragment

/**
 * Navigates on with the chosen dislike ids, always sending likes as empty. Errors are only logged.
 */
fun dislikesDoneCoroutine(fragment: DislikesFragment, dislikes: String) {
    try {
        val bundle = BundleUtils.fragmentBundleOf(
            fragment,
            "likes_ids" to "",
            "dislikes_ids" to dislikes
        )
        FragmentNavigator.navigate(
            fragment,
            bundle
        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
