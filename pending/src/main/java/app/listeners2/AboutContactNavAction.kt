package app.listeners2

import a0.b_2
import com.ems.mybox.R
import com.ems.mybox.fragments.AboutTheAppFragment

/**
 * Opens the contact screen from [AboutTheAppFragment].
 */
class AboutContactNavAction(
    val fragment: AboutTheAppFragment
) : () -> Unit {
    override fun invoke() {
        // Passes null in place of a bundle, so no arguments are sent.
        b_2.V(fragment).l(R.id.contactUsFragment, null)
    }
}
