/*
 * Changes the user's password while a progress dialog shows, sending the new and old passwords
 * through ApiService. The server's message is shown in an alert whose callback navigates up only
 * when the response status is a success. Exceptions are printed rather than propagated, so the
 * dialog is dismissed after success and after caught failures alike. The class wraps the function
 * as a coroutine block taking a CoroutineScope.
 */
package app.listeners2

import app.dialog.showFragmentAlert
import androidx.navigation.fragment.findNavController
import app.helpers.ViewUtils
import app.helpers.buildRequestParams
import app.helpers.extractMessage
import app.helpers.isStatusSuccess
import app.network.ApiService
import com.ems.mybox.fragments.ChangePasswordFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun ChangePasswordAction(model: ChangePasswordFragment) {
    model.progressDialog?.show()
    try {
        val response =
            ApiService.getInstance()
                .changePassword(
                    buildRequestParams(
                        "password" to model.binding.newPassword ,
                        "old_password" to model.binding.oldPassword
                    )
                )
        model.showFragmentAlert(
            extractMessage(response),
            null,
            {
                // Leave the screen once the password was changed
                if (isStatusSuccess(response)) {
                    model.findNavController().navigateUp()
                }
            }
        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
    model.progressDialog?.dismiss()
}

/** Launch block for the [ChangePasswordAction] function. */
class ChangePasswordAction(private val fragment: ChangePasswordFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ChangePasswordAction(fragment)
}
