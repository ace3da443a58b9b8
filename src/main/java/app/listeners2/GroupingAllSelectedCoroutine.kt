/*
 * Suspending action that builds the grouping fragment's bundle through
 * BundleUtils.fragmentBundleOf, adds isAllMenuSelected = true and hands it to submitSelection.
 */
package app.listeners2

import app.bundle.BundleUtils
import app.grouping.submitSelection
import com.ems.mybox.fragments.GroupingFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class GroupingAllSelectedCoroutine(
    private val groupingFragment: GroupingFragment
) : suspend (CoroutineScope) -> Unit {
    /**
     * The Continuation argument is ignored; both invoke overloads run the same steps, and the
     * scope is unused.
     */
    constructor(groupingFragment: GroupingFragment, completion: Continuation<*>?) : this(groupingFragment)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke(){
        val bundle = BundleUtils.fragmentBundleOf(groupingFragment)
        bundle.putBoolean("isAllMenuSelected",true)
        groupingFragment.submitSelection( bundle = bundle)
    }
}
