package com.ems.mybox.fragments

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import app.databinding.HomeBinding
import com.ems.mybox.R

// The home screen's names for views of fragment_home_main_plan that HomeBinding binds under other
// names (or, for the delivering-to row, does not bind).

/** The row holding the delivering-to texts (id deliveringTo23). */
val HomeBinding.deliveringToLayout: View
    get() = root.findViewById(R.id.deliveringTo23)

/** Section 1: search, banners, active orders and meal plans. */
val HomeBinding.homeSection1: LinearLayout
    get() = headerContainer

/** Section 2: the durations of the tapped meal plan. */
val HomeBinding.homeSection2: LinearLayout
    get() = homeSectionContainer

val HomeBinding.viewAll: AppCompatButton
    get() = viewAllButton

val HomeBinding.basket: ImageView
    get() = basketButton

val HomeBinding.back: ImageView
    get() = backButton

val HomeBinding.menu: ImageView
    get() = menuButton
