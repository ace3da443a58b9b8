package app.click

import com.ems.mybox.activity.RegisterActivity

/**
 * Lazy action for the terms and conditions link.
 *
 * @property activity subject activity.
 */
internal class RegisterTermsAccepted(
    private val activity: RegisterActivity,
) : () -> Unit {

    override fun invoke() {
        activity.openTermsPage()
    }
}
