/*
 * Opens the info dialog filled with the clicked plan item's name and description. It offers three
 * ways to close it: a back press, a tap on the background, or the close button.
 */
package com.ems.mybox.fragments

import android.view.View
import androidx.activity.addCallback
import com.ems.mybox.model.PlansItem
import com.ems.mybox.model.Restaurant

internal class InfoClickFunction(
    private val receiver: HomeFragmentSubPlan,
) : Function2<Restaurant, PlansItem, Unit> {

    override fun invoke(
        restaurant: Restaurant,
        plan: PlansItem,
    ) {
        val binding = receiver.binding
        binding.infoText.text = plan.description
        binding.infoTitle.text = plan.name

        val infoDialog = binding.infoDialog
        infoDialog.visibility = View.VISIBLE

        // Swallows clicks on the box so they do not reach the dialog background
        binding.infoBox.setOnClickListener { }
        // Registered against the view lifecycle, so it is dropped together with the view. It hides
        // the dialog and removes itself, so later back presses go through as normal.
        val backPressedCallback = receiver.requireActivity().onBackPressedDispatcher.addCallback(receiver.viewLifecycleOwner) {
            binding.infoDialog.visibility = View.GONE
            remove()
        }
        // Closing by a background tap also unregisters the back handler, so no stale handler stays
        // behind.
        binding.infoDialog.setOnClickListener {
            binding.infoDialog.visibility = View.GONE
            backPressedCallback.remove()
        }
        binding.infoClose.setOnClickListener {
            backPressedCallback.remove()
            binding.infoDialog.visibility = View.GONE
        }
    }

}
