/*
 * Submits the form's extra profile data, then moves on to the next screen. `submit` shows the
 * fragment's progress dialog and formats the fragment's chosen calendar date as `dd-MM-yyyy`. It
 * builds request params from the binding's inputs and check boxes, posts them with
 * `addAdditionalData`, and navigates only when the response reports success. Any exception is
 * printed, not rethrown. The dialog is dismissed in `finally` on every path.
 */
package app.listeners2

import app.bundle.BundleUtils
import app.databinding.ProfileFormBinding2
import app.helpers.ViewUtils
import app.helpers.buildRequestParams
import app.helpers.isStatusSuccess
import app.navigation.FragmentNavigator
import app.network.ApiService
import com.ems.mybox.fragments.FormFragment
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class AdditionalDataSubmitter(
    private val fragment: FormFragment,
    private val binding: ProfileFormBinding2
) : suspend (CoroutineScope) -> Unit {

    /**
     * The `completion` argument is ignored; this delegates to the primary constructor.
     */
    constructor(fragment: FormFragment, binding: ProfileFormBinding2, completion: Continuation<*>?) : this(fragment, binding)

    override suspend fun invoke(scope: CoroutineScope) = submit()

    suspend fun submit() {
        try {
            fragment.progressDialog?.show()
            val api = ApiService.getInstance()

            // A null `calendar` throws here, before any request; the catch below swallows the
            // exception and the dialog still closes.
            val date = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(fragment.calendar!!.time)
            // Gender is "1" when the privacy box is checked, else "2" when the terms box is
            // checked, else "0"; with both checked it is "1".
            val map = buildRequestParams(
                "age" to date,
                "weight" to binding.countryInput,
                "height" to binding.phoneInput,
                "excercise" to binding.emailInput,
                "goal_weight" to binding.passwordInput,
                "gender" to if(binding.agreePrivacyBox.isChecked)"1"else if(binding.agreeTermsBox.isChecked)"2"else"0",
                "gender" to if(binding.agreePrivacyBox.isChecked)"1"else if(binding.agreeTermsBox.isChecked)"2"else"0",
                "civil_id" to binding.nameInput
            )

            val jo = api.addAdditionalData(map)
            if(isStatusSuccess(jo)) {
                // The id from the response travels in the bundle to the next fragment; a
                // non-success response leaves the user on this screen.
                FragmentNavigator.navigate(fragment, BundleUtils.fragmentBundleOf(fragment,"additional_data_id" to jo["additional_data_id"].asString))
            }
        }
        catch(e:Exception){e.printStackTrace()}
        finally { fragment.progressDialog?.dismiss() }
    }
}
