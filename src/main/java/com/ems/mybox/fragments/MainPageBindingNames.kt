package com.ems.mybox.fragments

import android.widget.TextView
import app.databinding.MainPageBinding
import com.ems.mybox.R

/** The duration filter's label in fragment_home_sub_plan, which MainPageBinding does not bind. */
val MainPageBinding.durationFilterTxt: TextView
    get() = root.findViewById(R.id.durationFilterTxt)
