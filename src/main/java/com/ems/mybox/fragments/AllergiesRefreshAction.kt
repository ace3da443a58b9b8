/*
 * Callable that, when invoked, navigates up from the given fragment's navigation controller.
 */
package com.ems.mybox.fragments

import androidx.navigation.fragment.findNavController

class AllergiesRefreshAction(private val fragment: AllergiesFragment) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().navigateUp()
    }
}
