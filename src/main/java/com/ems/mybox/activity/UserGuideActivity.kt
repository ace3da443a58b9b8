/*
 * Runs the first-launch guide: a swipeable pager with a page indicator, drawn edge to edge under a
 * transparent status bar. onCreate sets dark bar icons, inflates the layout, installs an insets
 * listener that sizes a spacer to the status bar, and then wires the pager callback. Both an
 * overscroll past the last page and a tap on the title text call completeGuide, which records that
 * the guide was seen and then either goes back or moves on to language selection.
 */
package com.ems.mybox.activity

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.WindowInsets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import app.ui.adapter.GuidePagerAdapter
import com.ems.mybox.R
import app.click.BaseActivity
import app.databinding.ViewPagerBinding
import app.helpers.AppPrefs

class UserGuideActivity : BaseActivity() {

    lateinit var binding: ViewPagerBinding
    private var title = "User Guide"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ViewCompat.getWindowInsetsController(window.decorView)?.let {
            it.isAppearanceLightStatusBars = true
            it.isAppearanceLightNavigationBars = true
        }

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_user_guide
        )

        try {
            // Navigation bar height, updated from the applied insets
            var pixels = 25
            val window = window
            if (window != null) {
                try {
                    // With decor fitting turned off, the content draws behind the system bars, so
                    // the listener below has to make room for the status bar itself.
                    WindowCompat.setDecorFitsSystemWindows(window, false)
                    window.statusBarColor = Color.TRANSPARENT
                    binding.containerFrame.setOnApplyWindowInsetsListener { _, windowInsets ->
                        try {
                            // Android R and later read the status-bar inset by type; older
                            // versions use the combined system window inset top.
                            val top = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                windowInsets.getInsets(WindowInsets.Type.statusBars()).top
                            } else {
                                windowInsets.systemWindowInsetTop
                            }
                            pixels = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                windowInsets.getInsets(WindowInsets.Type.navigationBars()).bottom
                            } else {
                                windowInsets.systemWindowInsetBottom
                            }
                            // Stretch the spacer view to the status bar height
                            binding.dividerView?.layoutParams =
                                binding.dividerView?.layoutParams?.apply { height = top }
                            windowInsets
                        } catch (e: Throwable) {
                            e.printStackTrace()
                            null
                        }
                    }
                } catch (e1: Throwable) {
                    e1.printStackTrace()
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        binding.viewPager.adapter = GuidePagerAdapter(emptyList()) { }

        // The indicator shows one dot per adapter item; with no adapter the count falls back to 0.
        binding.pageIndicatorView.count =
            binding.viewPager?.adapter?.itemCount ?: DEFAULT_INDEX
        var currentPosition = DEFAULT_INDEX
        var currentPositionScrollState = DEFAULT_INDEX
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentPosition = position
                binding.pageIndicatorView.setSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                // Finish the guide when the user swipes past the last page
                if (currentPosition == (binding.viewPager?.adapter?.itemCount ?: DEFAULT_INDEX) - 1) {
                    // ViewPager2 reports 1 for dragging and 0 for idle. Say the pager is on index
                    // 2 of 3 items, the last page. An overscroll drag there goes straight from 1
                    // to 0 because there is no page to settle on, so the guide completes. A drag
                    // back to index 1 passes through settling (2) first, so it does not complete
                    // the guide.
                    if (currentPositionScrollState == 1 && state == 0) {
                        completeGuide()
                    }
                }
                currentPositionScrollState = state
            }
        })

        binding.titleText.setOnClickListener { completeGuide() }

    }

    override val screenName: String
        get() = title


    /**
     * Stores userGuideShown as true before leaving. When the intent carries fromSettings true, it
     * just goes back. Otherwise it starts LanguageActivity and finishes this activity, so Back
     * does not return to the guide.
     */
    fun completeGuide() {
        AppPrefs.saveBoolean("userGuideShown", true)
        if (intent?.getBooleanExtra("fromSettings", false) == true) {
            onBackPressed()
        } else {
            startActivity(Intent(this@UserGuideActivity,
                LanguageActivity::class.java))
            finish()
        }
    }

    companion object{
        const val DEFAULT_INDEX = 0
    }

}
