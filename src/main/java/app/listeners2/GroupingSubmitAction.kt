/*
 * Zero-argument action that submits the grouping fragment's selection with a bundle from
 * BundleUtils.fragmentBundleOf, without the isAllMenuSelected flag.
 */
package app.listeners2

import app.bundle.BundleUtils
import app.grouping.submitSelection
import com.ems.mybox.fragments.GroupingFragment

class GroupingSubmitAction(
    private val groupingFragment: GroupingFragment
) : () -> Unit {
    override fun invoke() = groupingFragment.submitSelection(bundle =  BundleUtils.fragmentBundleOf(groupingFragment))
}
