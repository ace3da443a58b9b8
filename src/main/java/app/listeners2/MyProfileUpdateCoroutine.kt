/*
 * Saves the edited profile fields to the server, then reloads the user into local preferences and
 * leaves edit mode. The server message appears in an alert whose callback pops the back stack only
 * when the response reports success. A progress dialog is shown before the request and dismissed
 * after it, whether the request succeeded or failed.
 */
package app.listeners2

import app.dialog.showFragmentAlert
import androidx.navigation.fragment.findNavController
import app.databinding.ProfileFieldsBinding
import app.helpers.AppPrefs
import app.helpers.buildRequestParams
import app.helpers.extractMessage
import app.helpers.isStatusSuccess
import app.network.ApiService
import com.ems.mybox.fragments.MyProfileFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

class MyProfileUpdateCoroutine(private val fragment: MyProfileFragment, private val binding: ProfileFieldsBinding) : suspend (CoroutineScope) -> Unit {

    constructor(fragment: MyProfileFragment, binding: ProfileFieldsBinding, completion: Continuation<*>?) : this(fragment, binding)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        try {
            fragment.progressDialog?.show()
            // The phone code comes from the country field with every "+" removed and surrounding
            // spaces trimmed, so "+44 " becomes "44".
            val json = ApiService.getInstance().updateUserInfo(buildRequestParams(
                "name" to binding.firstName,
                "lastname" to binding.lastName,
                "email" to binding.email,
                "mobile_number" to binding.phone,
                "phonecode" to binding.countryACTV.text.toString().replace("+", "").trim(),
            ))

            // The user is fetched again after the update rather than built from the entered
            // fields.
            AppPrefs.saveUser(ApiService.getInstance().getUserInfo())
            fragment.isEditing = false
            fragment.updateEditState()

            fragment.showFragmentAlert(extractMessage(json), null, {
                if (isStatusSuccess(json)) {
                    fragment.findNavController().popBackStack()
                }
            })

            fragment.navigationListener?.onUserRefreshed()
            fragment.refreshProfile()
        } catch (e: Exception) {
            // errors are shown to the user; the progress dialog is still dismissed below
            if (e !is CancellationException) {
                fragment.showFragmentAlert(e.localizedMessage ?: e.toString(), null, {})
            }
        }
        fragment.progressDialog?.dismiss()
    }
}
