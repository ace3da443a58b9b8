/*
 * Moves on from the dislikes screen by navigating with a bundle that carries the chosen dislike
 * ids and an always-empty likes list. The plain function is wrapped in a suspend launch block so
 * it can be started from a coroutine.
 */
package app.listeners2

import app.navigation.FragmentNavigator
import app.bundle.BundleUtils
import com.ems.mybox.fragments.DislikesFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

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
        // A failure while building the bundle or navigating is only printed, so the user stays on
        // the current screen.
        e.printStackTrace()
    }
}

/** Launch block for [dislikesDoneCoroutine]. */
class DislikesDoneCoroutine(private val fragment: DislikesFragment, private val dislikes: String, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = dislikesDoneCoroutine(fragment, dislikes)
}
