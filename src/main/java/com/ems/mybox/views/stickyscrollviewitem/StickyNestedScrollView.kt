package com.ems.mybox.views.stickyscrollviewitem

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView

/**
 * A NestedScrollView whose descendants tagged "sticky" (android:tag="sticky") stay at its top once
 * they have scrolled up to it, until the next sticky one pushes them up. The pinned view is only
 * shifted down (translationY) and raised above its siblings, so it keeps taking touches.
 */
class StickyNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NestedScrollView(context, attrs) {
    private val stickyViews = ArrayList<View>()

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        stickyViews.clear()
        findSticky(this)
        updateSticky()
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        updateSticky()
    }

    private fun findSticky(group: ViewGroup) {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child.tag == "sticky") stickyViews.add(child)
            else if (child is ViewGroup) findSticky(child)
        }
    }

    /** Top of the view in the scrolled content, its own shift left out. */
    private fun contentTop(view: View): Int {
        var top = 0
        var v: View = view
        while (v !== this) {
            top += v.top
            v = v.parent as? View ?: break
        }
        return top
    }

    private fun updateSticky() {
        // Tree order is top-to-bottom order here, so the last one past the top is the pinned one.
        var pinned = -1
        for (i in stickyViews.indices) {
            if (contentTop(stickyViews[i]) < scrollY) pinned = i
        }
        for (i in stickyViews.indices) {
            val view = stickyViews[i]
            if (i != pinned) {
                view.translationY = 0f
                view.translationZ = 0f
                continue
            }
            val top = contentTop(view)
            var shift = scrollY - top
            stickyViews.getOrNull(i + 1)?.let { next ->
                shift = minOf(shift, contentTop(next) - top - view.height)
            }
            view.translationY = shift.toFloat()
            view.translationZ = 1f
        }
    }
}
