/*
 * A LinearLayout that owns a GestureDetector driven by a LayoutGestureListener bound to this view;
 * gestureListener is initialised before the init block runs, which that block relies on when
 * building the detector.
 */
package com.ems.mybox.views

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.LinearLayout
import gestures.LayoutGestureListener

class LLSV(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {
    var detector: GestureDetector
    val gestureListener = LayoutGestureListener(this)
    override fun onInterceptHoverEvent(event: MotionEvent): Boolean {
        return super.onInterceptHoverEvent(event)
    }

    init {
        detector = GestureDetector(context, gestureListener)
    }
}
