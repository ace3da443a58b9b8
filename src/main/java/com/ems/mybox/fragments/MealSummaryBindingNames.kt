package com.ems.mybox.fragments

import android.widget.TextView
import app.databinding.AbstractMealSummaryBinding

// The meal selection screen's names for the header views that AbstractMealSummaryBinding binds
// under other names.

/** The day's date. */
val AbstractMealSummaryBinding.dateText: TextView
    get() = dateTextView

/** The chosen (or target) calories. */
val AbstractMealSummaryBinding.caloriesText: TextView
    get() = kcal

/** Chosen items out of the day's total. */
val AbstractMealSummaryBinding.quantityText: TextView
    get() = totalMeals

val AbstractMealSummaryBinding.mealsText: TextView
    get() = mealsCount

val AbstractMealSummaryBinding.snacksText: TextView
    get() = snackCount
