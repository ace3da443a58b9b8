package app.listeners2

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Scrolls the target [view] to the given position when the position
 * reported by [manager] lies before it.
 */
class ScrollIntoViewHandler(
    private val manager: LinearLayoutManager,
    private val view: RecyclerView
) : (Int) -> Unit {
    override operator fun invoke(position: Int) {
        // Only a position greater than the value from manager triggers the call; equal or smaller
        // ones do nothing.
        if (manager.findLastVisibleItemPosition() < position) {
            view.smoothScrollToPosition(position)
        }
    }
}
