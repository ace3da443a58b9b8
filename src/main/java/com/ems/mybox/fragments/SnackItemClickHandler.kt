/*
 * Turns a click on a snack row into a click on the summary's snacks entry view.
 */
package com.ems.mybox.fragments

import com.ems.mybox.model.SnacksItem
import app.databinding.ProfileFormBinding

class SnackItemClickHandler(private val binding: ProfileFormBinding) : (SnacksItem) -> Unit {
    override fun invoke(item: SnacksItem) {
        binding.textView22.performClick()
    }

}
