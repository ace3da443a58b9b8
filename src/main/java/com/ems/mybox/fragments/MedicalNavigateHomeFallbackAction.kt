/*
 * Returns home by popping to homeFragmentSub, then trying homeFragment, and leaves that target
 * visible. It navigates up once only when neither is on the back stack.
 */
package com.ems.mybox.fragments

import androidx.navigation.fragment.findNavController
import com.ems.mybox.R

class MedicalNavigateHomeFallbackAction(private val fragment: MedicalFragment) : () -> Unit {

    override fun invoke() {
        if (!fragment.findNavController().popBackStack(R.id.homeFragmentSub, false) &&
            !fragment.findNavController().popBackStack(R.id.homeFragment, false)
        ) {
            fragment.findNavController().navigateUp()
        }
    }
}
