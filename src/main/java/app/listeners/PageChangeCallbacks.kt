/*
 * Routes each ViewPager page-change event to its own optional lambda. A null lambda leaves that
 * event unhandled.
 */
package app.listeners

import androidx.viewpager.widget.ViewPager

class PageChangeCallbacks(
    val pageScrolledAction: ((Int, Float, Int) -> Unit)?
    , val pageSelectedAction: ((Int) -> Unit)?
    , val pageScrollStateAction: ((Int) -> Unit)?
) : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {
        pageScrollStateAction?.invoke(state)
    }

    /**
     * Passes the first displayed page's index, its fractional offset and that offset in pixels
     * through unchanged.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        pageScrolledAction?.invoke(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        pageSelectedAction?.invoke(position)
    }

}
