package base

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** Consumes every touch, so a switch that only shows a flag can't be toggled. */
class TouchBlockListener private constructor() : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean = true

    companion object {
        @JvmField
        val instance = TouchBlockListener()
    }
}
