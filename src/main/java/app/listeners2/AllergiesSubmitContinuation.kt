package app.listeners2

import app.bundle.BundleUtils
import app.navigation.FragmentNavigator
import com.ems.mybox.fragments.AllergiesFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Continue on the allergies screen: sends the typed allergies (nothing is sent when blank), then
 * the order flow moves on with the id the server gave, or an empty id.
 */
class AllergiesSubmitContinuation(
    private val fragment: AllergiesFragment,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val allergiesId = fragment.addALergies(fragment.allergyInput)
            FragmentNavigator.navigate(
                fragment,
                BundleUtils.fragmentBundleOf(fragment, "customer_allergies_id" to allergiesId)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        fragment.progressDialog?.dismiss()
    }
}
