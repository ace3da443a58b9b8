package com.ems.mybox.fragments

import com.ems.mybox.model.SnacksItem
import databinding.FragmentSummaryBinding

/**
 * Tapping a snack row runs the same action as the snack button by simulating its click.
 */
class SnackItemClickHandler(private val binding: FragmentSummaryBinding) : (SnacksItem) -> Unit {
    override fun invoke(item: SnacksItem) {
        binding.snackButton.performClick()
    }

}
