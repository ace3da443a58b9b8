/*
 * Waits six seconds, then moves the banner pager one page on, but only while the shared scroll
 * state is idle, and otherwise checks again every six seconds.
 */
package com.ems.mybox.fragments

import androidx.viewpager2.widget.ViewPager2
import app.databinding.MainPageBinding
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

@Suppress("FunctionName")
internal suspend fun autoScrollCoroutine(
    binding: MainPageBinding,
    scrollState: Ref.IntRef,
    position: Int,
) = try {
    var i = 0
    delay(6000)
    do {
        val count = binding.viewPager?.adapter?.itemCount ?: 0
        if (scrollState.element == ViewPager2.SCROLL_STATE_IDLE) {
            // Wraps around, so position 4 of 5 pages moves to page 0.
            binding.viewPager?.setCurrentItem((position + 1) % count)
            break
        }
        if (++i > 100) {
            break
        }
        delay(6000)
    } while (true)
} catch (e: Exception) {
    e.printStackTrace()
}
