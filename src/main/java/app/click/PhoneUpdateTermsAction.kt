/*
 * Opens the terms page for the given PhoneUpdateActivity when invoked.
 */
package app.click

import com.ems.mybox.activity.PhoneUpdateActivity

class PhoneUpdateTermsAction(
    private val activity: PhoneUpdateActivity
) : () -> Unit {
    override fun invoke() {
        PhoneUpdateActivity.openTermsPage(activity)
    }
}
