/*
 * Click action that moves the held fragment's navigation controller to the contact destination.
 */
package app.listeners2

import androidx.navigation.fragment.findNavController
import com.ems.mybox.R
import com.ems.mybox.fragments.AboutTheAppFragment

/**
 * Opens the contact screen from [AboutTheAppFragment].
 */
class AboutContactNavAction(
    val fragment: AboutTheAppFragment
) : () -> Unit {
    override fun invoke() {
        // No arguments bundle is passed to the destination.
        fragment.findNavController().navigate(R.id.contactUsFragment, null)
    }
}
