package observers

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ems.mybox.fragments.MyPlansFragment

/**
 * Pull-to-refresh on My Plans: reloads every page loaded so far, or queues the reload while a
 * load runs. [kind] names the list; only the plans list (4) uses it.
 */
class RefreshListener(
    private val fragment: MyPlansFragment,
    private val kind: Int
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.loadPlans(false, true)
    }
}
