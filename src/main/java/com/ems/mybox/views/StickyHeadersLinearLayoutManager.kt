package com.ems.mybox.views

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A vertical LinearLayoutManager that keeps a copy of the last header row (a position the
 * adapter's [Selectable.isStickyHeader] marks) at the top once that row has scrolled up past it.
 * The next header pushes it up as it arrives. The copy is a real child, so it takes clicks.
 */
class StickyHeadersLinearLayoutManager<A>(context: Context) : LinearLayoutManager(context)
        where A : RecyclerView.Adapter<*>, A : Selectable {
    private var adapter: A? = null
    private var stickyView: View? = null
    private var stickyPosition = RecyclerView.NO_POSITION

    fun getAdapter(): A? = adapter

    @Suppress("UNCHECKED_CAST")
    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        adapter = view.adapter as A?
    }

    @Suppress("UNCHECKED_CAST")
    override fun onAdapterChanged(oldAdapter: RecyclerView.Adapter<*>?, newAdapter: RecyclerView.Adapter<*>?) {
        super.onAdapterChanged(oldAdapter, newAdapter)
        stickyView?.let { removeView(it) }
        stickyView = null
        stickyPosition = RecyclerView.NO_POSITION
        adapter = newAdapter as A?
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachSticky()
        super.onLayoutChildren(recycler, state)
        if (state.isPreLayout) {
            reattachSticky()
        } else {
            // Taken anew after each layout, so the copy shows the adapter's current data.
            removeSticky(recycler)
            placeSticky(recycler)
        }
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        detachSticky()
        val scrolled = super.scrollVerticallyBy(dy, recycler, state)
        placeSticky(recycler)
        return scrolled
    }

    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int {
        detachSticky()
        return super.computeVerticalScrollOffset(state).also { reattachSticky() }
    }

    override fun computeVerticalScrollExtent(state: RecyclerView.State): Int {
        detachSticky()
        return super.computeVerticalScrollExtent(state).also { reattachSticky() }
    }

    override fun computeVerticalScrollRange(state: RecyclerView.State): Int {
        detachSticky()
        return super.computeVerticalScrollRange(state).also { reattachSticky() }
    }

    // The copy is taken out while the base class lays out and measures, so it sees only the rows.
    private fun detachSticky() {
        stickyView?.let { detachView(it) }
    }

    private fun reattachSticky() {
        stickyView?.let { attachView(it) }
    }

    private fun removeSticky(recycler: RecyclerView.Recycler) {
        stickyView?.let {
            attachView(it)
            removeAndRecycleView(it, recycler)
        }
        stickyView = null
        stickyPosition = RecyclerView.NO_POSITION
    }

    private fun placeSticky(recycler: RecyclerView.Recycler) {
        val headers = adapter
        val firstChild = if (childCount > 0) getChildAt(0) else null
        if (headers == null || firstChild == null) {
            removeSticky(recycler)
            return
        }
        val first = getPosition(firstChild)
        var header = first
        while (header >= 0 && !headers.isStickyHeader(header)) header--
        // No header above, or the header row itself still shows whole at the top.
        if (header < 0 || (header == first && getDecoratedTop(firstChild) >= paddingTop)) {
            removeSticky(recycler)
            return
        }
        if (header != stickyPosition) {
            removeSticky(recycler)
            val view = recycler.getViewForPosition(header)
            addView(view)
            stickyView = view
            stickyPosition = header
        } else {
            reattachSticky()
        }
        val view = stickyView ?: return
        measureChildWithMargins(view, 0, 0)
        val height = getDecoratedMeasuredHeight(view)
        var top = paddingTop
        // The next header on screen pushes the copy up.
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            if (child === view) continue
            val position = getPosition(child)
            if (position > header && headers.isStickyHeader(position)) {
                top = minOf(top, getDecoratedTop(child) - height)
                break
            }
        }
        layoutDecoratedWithMargins(view, paddingLeft, top, width - paddingRight, top + height)
    }
}
