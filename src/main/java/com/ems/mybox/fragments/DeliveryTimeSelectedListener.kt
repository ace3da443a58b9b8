/*
 * Maps a spinner pick back to the summary's delivery slot: since entry 0 is a hint, position p
 * reads the label and PreferredTime at index p − 1, then the totals are recomputed.
 */
package com.ems.mybox.fragments

import android.view.View
import android.widget.AdapterView
import app.databinding.ProfileFormBinding

class DeliveryTimeSelectedListener(
    private val binding: ProfileFormBinding,
    private val labels: List<String>?,
    private val fragment: SummaryFragment
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Position 0 is the spinner's hint entry.
        if (position >= 1) {
            binding.textView7.text = labels?.getOrNull(position - 1)
            fragment.selectedTime = fragment.deliveryTimes?.getOrNull(position - 1)
        }
        // Runs even for the hint entry, so the totals refresh while the earlier selection stays in
        // place.
        fragment.updatePriceSummary()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) = Unit
}
