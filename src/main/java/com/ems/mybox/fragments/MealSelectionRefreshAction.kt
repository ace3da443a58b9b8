/*
 * No-argument callback that calls doneOnOneDay on the held meal-selection fragment.
 */
package com.ems.mybox.fragments

class MealSelectionRefreshAction(private val fragment: MealSelectionFragment) : () -> Unit {

    override fun invoke() {
        fragment.doneOnOneDay()
    }
}
