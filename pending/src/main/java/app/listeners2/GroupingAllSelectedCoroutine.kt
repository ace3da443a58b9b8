package app.listeners2

import app.bundle.BundleUtils
import app.grouping.submitSelection
import com.ems.mybox.fragments.GroupingFragment

class GroupingAllSelectedCoroutine(
    private val groupingFragment: GroupingFragment
) {
    suspend operator fun invoke(){
        val bundle = BundleUtils.fragmentBundleOf(groupingFragment)
        // Same bundle as a plain submit, plus isAllMenuSelected set to true.
        bundle.putBoolean("isAllMenuSelected",true)
        groupingFragment.submitSelection( bundle = bundle)
    }
}
