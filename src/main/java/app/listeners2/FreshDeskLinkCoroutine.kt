/*
 * Opens the support link with ACTION_VIEW, fetching it from the API only while the shared
 * ObjectRef holds nothing. Later calls reuse the stored value. FreshDeskLinkCoroutine wraps this
 * as a suspend launch block.
 */
package app.listeners2

import android.content.Intent
import android.net.Uri
import app.dialog.showFragmentAlert
import app.network.ApiService
import com.ems.mybox.fragments.SettingsAndInfoFragment
import kotlin.jvm.internal.Ref
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

suspend fun SettingsAndInfoFragment.openFreshDeskLink(
    freshdeskLink: Ref.ObjectRef<String?>
) {
    try {
        // Fetch the link only when it is not known yet
        if (freshdeskLink.element.isNullOrEmpty()) {
            progressDialog?.show()
            val response = ApiService.getInstance().getFreshdeskTag()
            // Any failure fetching or reading the tag lands in the catch, which dismisses the
            // dialog and alerts unless the coroutine was cancelled.
            freshdeskLink.element = response.get(
                "fresh_desk_tag"
            ).asString
            progressDialog?.dismiss()
        }
        val intent = Intent(
            Intent.ACTION_VIEW, Uri.parse(
                freshdeskLink.element
            )
        )
        // If no app handles the link, the resulting exception is caught and shown as an alert.
        startActivity(intent)
    } catch (e: Exception) {
        progressDialog?.dismiss()
        e.printStackTrace()
        if (e !is CancellationException) showFragmentAlert(e.localizedMessage ?: e.toString())
    }
}

/** Launch block for [openFreshDeskLink]. */
class FreshDeskLinkCoroutine(private val freshdeskLink: Ref.ObjectRef<String?>, private val fragment: SettingsAndInfoFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.openFreshDeskLink(freshdeskLink)
}
