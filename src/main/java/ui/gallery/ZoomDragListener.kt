/*
 * On each drag, lets the parent intercept edge swipes only while the image scale is exactly 1.
 */
package ui.gallery

import zoom.ViewDragListener
import zoom.ZoomImageView

class ZoomDragListener(private val view: ZoomImageView) : ViewDragListener {

    override fun onDrag() {
        val zoomIsOne = view.getScale() == 1f
        view.setAllowParentInterceptOnEdge(zoomIsOne)
    }
}
