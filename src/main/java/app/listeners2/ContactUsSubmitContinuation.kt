/*
 * Submits the contact form: it shows the progress dialog, sends the name, email, phone and message
 * fields to the contactUs endpoint, and shows the returned message in an alert. Confirming that
 * alert navigates back only when the response reports success. The class below wraps the suspend
 * function as a coroutine block so it can be launched.
 */
package app.listeners2

import app.dialog.showFragmentAlert
import app.databinding.ContactFormBinding2
import app.helpers.buildRequestParams
import app.helpers.extractMessage
import app.helpers.isStatusSuccess
import app.network.ApiService
import com.ems.mybox.fragments.ContactUsFragment
import com.google.gson.JsonObject
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun contactUsSubmitContinuation(fragment: ContactUsFragment, binding: ContactFormBinding2) {
    try {
        fragment.progressDialog?.show()
        val response = ApiService.getInstance()
            .contactUs(
                buildRequestParams(
                    "name" to binding.nameEdit,
                    "email_id" to binding.emailEdit,
                    "phone_no" to binding.phoneEdit,
                    "message" to binding.messageEdit
                )
            )

        try {
            // A response that is not a JsonObject throws here and is caught just below, so no
            // alert is shown.
            response as JsonObject
            fragment.showFragmentAlert(extractMessage(response), onPositiveAction = {
                if (isStatusSuccess(response))
                    fragment.activity?.onBackPressed()
            })


        } catch (e: Exception) {
            e.printStackTrace()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // Reached after either catch too, so the dialog is dismissed whether the request succeeded or
    // failed.
    fragment.progressDialog?.dismiss()
}

/** Launch block for [contactUsSubmitContinuation]. */
class ContactUsSubmitContinuation(private val fragment: ContactUsFragment, private val binding: ContactFormBinding2, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = contactUsSubmitContinuation(fragment, binding)
}
