/*
 * Auto-advances the header ViewPager2 six seconds after each page is selected. The scroll state
 * and the running job live in Ref holders shared with the fragment, so every selection cancels the
 * previous timer before starting a new one. The job runs in the fragment's lifecycleScope, so it
 * stops when that lifecycle is destroyed.
 */
package app.listeners2

import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.ems.mybox.fragments.RestaurantsFragment_NEW_NOT_COMPLETED
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class HeaderPageChangeCallback(private val pageState: Ref.IntRef, private val fragment: RestaurantsFragment_NEW_NOT_COMPLETED,
    private val autoScrollJob: Ref.ObjectRef<Job?>
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrollStateChanged(state: Int) {
        // Records the latest scroll state so the timer loop can tell whether the user is mid-drag.
        pageState.element = state
    }

    override fun onPageSelected(position: Int) {
        fragment.contentBinding?.pageIndicator?.setSelected(position)
        autoScrollJob.element?.cancel(null)
        // After the first 6 s wait, the page advances only if the pager is idle. Otherwise the
        // loop rechecks every 6 s for up to 101 checks and then stops. For example, with position
        // 2 and 3 items the loop moves to 0.
        autoScrollJob.element = fragment.lifecycleScope.launch {
            var cy = 0
            try {
                println("bindRecyclerViewHeader ${fragment.contentBinding} ${fragment.contentBinding?.viewPager} ${fragment.contentBinding?.viewPager?.adapter} ${fragment.contentBinding?.viewPager?.adapter?.itemCount}")
                delay(6000)
                while (true) {
                    println("bindRecyclerViewHeader delay ${fragment.contentBinding} ${fragment.contentBinding?.viewPager} ${fragment.contentBinding?.viewPager?.adapter} ${fragment.contentBinding?.viewPager?.adapter?.itemCount}")
                    // With a missing binding or adapter, the count is 0 and the modulo below
                    // throws ArithmeticException, which the catch block prints.
                    val itemCount = fragment.contentBinding?.viewPager?.adapter?.itemCount ?: 0
                    if (pageState.element == ViewPager2.SCROLL_STATE_IDLE){
                        fragment.contentBinding?.viewPager?.setCurrentItem((position + 1) % itemCount)
                        break
                    }
                    cy++
                    if (cy >= 101){
                        break
                    }
                    delay(6000)
                }
            } catch (e: Exception){
                e.printStackTrace()
            }
        }
    }
}
