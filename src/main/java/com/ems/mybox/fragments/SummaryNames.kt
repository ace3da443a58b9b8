package com.ems.mybox.fragments

import android.widget.TextView
import app.databinding.ProfileFormBinding

// The summary screen's names for a view of fragment_summary.

/** The plan's duration (subscription type name), id duration. */
val ProfileFormBinding.subscriptionType: TextView
    get() = textView10

