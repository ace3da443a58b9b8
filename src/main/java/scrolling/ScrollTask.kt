package scrolling

import android.view.View
import androidx.core.widget.NestedScrollView

/**
 * Posted on a view inside a scroll view: kind 1 scrolls the scroll view so the view comes to its
 * top.
 */
class ScrollTask(
    private val scrollView: NestedScrollView,
    private val view: View,
    private val kind: Int
) : Runnable {
    override fun run() {
        if (kind == 1) {
            scrollView.smoothScrollTo(0, view.top)
        }
    }
}
