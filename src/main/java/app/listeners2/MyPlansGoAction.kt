/*
 * Zero-argument action that calls MyPlansDetailsFragment.openAddressEditor for the fragment it
 * holds.
 */
package app.listeners2

import com.ems.mybox.fragments.MyPlansDetailsFragment

class MyPlansGoAction(
    private val plansFragment: MyPlansDetailsFragment
) : () -> Unit {
    override fun invoke() = MyPlansDetailsFragment.openAddressEditor(plansFragment)
}
