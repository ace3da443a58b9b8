package gestures

import android.view.GestureDetector
import android.view.View

/**
 * Gesture listener of a scrolling layout (LLSV). It takes the default answers of
 * SimpleOnGestureListener; the layout keeps a reference for its detector.
 */
class LayoutGestureListener(val view: View) : GestureDetector.SimpleOnGestureListener()
