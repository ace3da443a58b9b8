/*
 * Clears the fragment's pending flag, then shows its progress dialog if dialogs are enabled.
 */
package app.listeners2

import com.ems.mybox.fragments.MyPlansFragment

class MyPlansRefreshAction(
    private val fragment: MyPlansFragment
) : () -> Unit {
    override fun invoke() {
        fragment.isPending = false
        if (fragment.isDialogEnabled) fragment.progressDialog?.show()
    }
}
