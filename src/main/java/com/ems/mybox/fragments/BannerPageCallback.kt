/*
 * Keeps the banner page indicator in step with the pager and restarts the auto-scroll timer on
 * each page change. The pager's scroll state is written into a shared holder that the auto-scroll
 * coroutine reads before it moves the page.
 */
package com.ems.mybox.fragments

import androidx.lifecycle.lifecycleScope
import app.databinding.MainPageBinding
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.viewpager2.widget.ViewPager2

private class BannerPageCallback(
    private val scrollState: Ref.IntRef,
    private val binding: MainPageBinding,
    private val autoScrollJob: Ref.ObjectRef<Job?>,
    private val plan: HomeFragmentSubPlan,
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(
        position: Int,
    ) {
        binding.pageIndicatorView.setSelected(position)
        // Cancels the previous timer so that only one auto-scroll runs at a time.
        autoScrollJob.element?.cancel()
        autoScrollJob.element = plan.lifecycleScope.launch {
            autoScrollCoroutine(binding, scrollState, position)
        }
    }

    override fun onPageScrollStateChanged(
        state: Int,
    ) {
        scrollState.element = state
    }

}
