/*
 * Shows one user-guide topic as a swipeable series of images. onViewCreated reads an integer key
 * from the arguments and looks up the UGData in AppApplication.objectMap. It then makes the window
 * draw edge to edge with a transparent status bar and installs an insets listener on buttonsLayout
 * that shares an IntRef for the navigation-bar height. A GuidePagerAdapter over the topic's images
 * fills the ViewPager2, and a page callback tracks the selected page and the previous scroll state
 * so the screen navigates up when the user drags past the last page. applyWindowInsets resizes the
 * leftView and rightView spacers to the system bar heights.
 */
package com.ems.mybox.fragments

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.databinding.DataBindingUtil
import android.util.Log
import androidx.viewpager2.widget.ViewPager2
import com.ems.mybox.R
import com.ems.mybox.application.AppApplication
import kotlin.jvm.internal.Ref
import app.click.ClickHandler
import app.click.WindowInsetsListener
import app.databinding.OnboardingBinding
import app.listeners2.BaseScreenFragment2
import app.listeners2.UGData
import app.ui.adapter.GuidePagerAdapter
import androidx.core.view.WindowCompat
import androidx.navigation.fragment.findNavController

class UserGuideSubFragment : BaseScreenFragment2() {
    var title: String = "Settings And Info"

    companion object {
        const val DEFAULT_INDEX = 0

        // Sizes the status bar and navigation bar spacer views from the window insets
        @JvmStatic
        fun applyWindowInsets(
            navBarHeight: Ref.IntRef,
            fragment: UserGuideSubFragment,
            insets: WindowInsets
        ): WindowInsets? {
            // Returns the insets unchanged on success, or null if any step throws; the exception
            // is printed rather than propagated.
            var safe: WindowInsets?

            try {
                var statusBarHeight = 0
                // API 30 and later reads the status-bar inset by type. Older versions fall back to
                // the combined system-window top inset.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    statusBarHeight = insets.getInsets(WindowInsets.Type.statusBars()).top
                } else {
                    @Suppress("DEPRECATION")
                    statusBarHeight = insets.systemWindowInsetTop
                }

                // The height is written into the shared IntRef so the caller sees it. For example,
                // a bottom navigation inset of 48 sets element to 48, and rightView then becomes
                // 48 pixels tall.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    navBarHeight.element =
                        insets.getInsets(WindowInsets.Type.navigationBars()).bottom
                    navBarHeight.element = insets.getInsets(WindowInsets.Type.navigationBars()).bottom
                } else {
                    @Suppress("DEPRECATION")
                    navBarHeight.element = insets.systemWindowInsetBottom
                }


                // Each spacer is resized only if it exists in the binding. Reassigning
                // layoutParams makes the view take the new height on the next layout.
                fragment.binding.leftView?.let { it1 ->

                    val params = fragment.binding.leftView?.layoutParams
                    params?.height = statusBarHeight
                    it1.layoutParams = params
                }



                fragment.binding.rightView?.let { it1 ->
                    val params = fragment.binding.rightView?.layoutParams
                    params?.height = navBarHeight.element
                    it1.layoutParams = params
                }

                safe = insets
            } catch (e: Throwable) {
                safe = null
                e.printStackTrace()
            }
            return safe
        }
    }

    /**
     * applyWindowInsets reads fragment.binding, so it can only run after onCreateView has assigned
     * this.
     */
    lateinit var binding: OnboardingBinding


    @JvmField
    val cache25 = LinkedHashMap<Any, Any?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<OnboardingBinding>(this.layoutInflater, R.layout.fragment_user_guide_sub, container, false, null)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getInt returns 0 when the key is absent. The safe cast yields null when the map has no
        // UGData under that key, and any exception is logged and also produces null.
        val guideItem = arguments?.let { bundle ->
            try {
                val key = bundle.getInt("UGData")
                AppApplication.objectMap[key] as? UGData
            } catch (e:Exception) {
                Log.d("TTT", "getData key datatatata UGData ${bundle.getInt("UGData", -1)}", e)
                null

            }

        }


        try {
            val navBarHeight = Ref.IntRef()
            // Starts at 25; the insets listener receives this same IntRef.
            navBarHeight.element = 25

                activity?.window.let { window ->

                    window?.let {

                        try {
                                // With decor fitting turned off, content draws behind the system
                                // bars, which is why the spacer views must be sized from the
                                // insets.
                                WindowCompat.setDecorFitsSystemWindows(window, false)
                                window.setStatusBarColor(Color.TRANSPARENT)
                                binding.buttonsLayout.setOnApplyWindowInsetsListener(
                                    WindowInsetsListener(
                                        navBarHeight,
                                        this,
                                        1
                                    )
                                )

                        } catch (t: Throwable) {
                            t.printStackTrace()
                        }
                    }
                }
        } catch (t: Throwable) {
            t.printStackTrace()
        }

        // A null topic gives an empty page list. The adapter callback treats a position equal to
        // itemCount, one past the last page, as a request to leave. For example, with 3 images,
        // position 3 navigates up and position 1 moves the pager to page 1.
        val ughintadapter = GuidePagerAdapter(
            guideItem?.images?.toList() ?: listOf(),
            { position ->
                if (binding.viewPager.adapter?.let { adapter -> position == adapter.itemCount } == true) {
                    navigateUp()
                } else
                    binding.viewPager.currentItem = position
            })

        binding.viewPager.adapter = ughintadapter



        // The indicator has one dot per page, or none when there is no adapter.
        binding.pageIndicator.count = binding.viewPager?.adapter?.itemCount ?: 0

        // skip button

        val position = Ref.IntRef()

        val scrollState = Ref.IntRef()

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {


            override fun onPageSelected(position2: Int) {

                position.element = position2

                binding.pageIndicator.setSelected(position2)

            }

            override fun onPageScrollStateChanged(state: Int) {
                // Fires when the user drags on the last page and the pager settles without
                // changing page. For example, with 10 pages, position 9, a previous state of 1 and
                // a new state of 0 navigates up.
                if (position.element == (binding.viewPager?.adapter?.itemCount ?: 0) - 1
                    && (scrollState.element == 1) && (state == 0)
                ) {//SCROLL_STATE_DRAGGING is 1, SCROLL_STATE_IDLE is 0

                    navigateUp()
                }


                // Updated after the check, so the comparison above always uses the previous state.
                scrollState.element =
                    state

            }
        })

        binding.skipText.setOnClickListener(ClickHandler(this, 23))
    }

    override fun clearCache() {
        cache25.clear()
    }

    override fun getScreenName(): String {
        return title
    }

    /**
     * Pops this screen through the NavController; both the adapter callback and the page-change
     * callback call it.
     */
    fun navigateUp() {
        findNavController().navigateUp()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cache25.clear()
    }
}
