/*
 * Callback that opens the terms page from the phone update screen when invoked.
 */
package app.click

import com.ems.mybox.activity.PhoneUpdateActivity

class PhoneUpdateRefreshAction(
    private val activity: PhoneUpdateActivity
) : () -> Unit {
    override fun invoke() = PhoneUpdateActivity.openTermsPage(activity)
}
