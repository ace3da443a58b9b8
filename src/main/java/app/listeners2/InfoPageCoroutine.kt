/*
 * Loads an information page by id and shows its content as HTML in the fragment's web view, with a
 * progress dialog shown while it runs.
 */
package app.listeners2

import app.network.ApiService
import com.ems.mybox.fragments.WebView1Fragment
import app.dialog.showFragmentAlert
import kotlin.coroutines.cancellation.CancellationException

suspend fun infoPageCoroutine(infoFragment: WebView1Fragment, id: String) {

    try {
        infoFragment.progressDialog?.show()

        val response =
            ApiService.getInstance().getInformationDetail(id)

        // When content is null, the web view is left unchanged.
        response.content?.let { content ->
            infoFragment.getBinding().webView.loadDataWithBaseURL(
                null,
                content,
                null,
                "text/html; charset=UTF-8",
                null
            )
        }

    } catch (e: CancellationException) {
        // Cancellation is rethrown so that it propagates instead of being shown as an alert.
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        infoFragment.showFragmentAlert(e.localizedMessage ?: e.toString())
    } finally {
        // The dialog is dismissed on every outcome.
        infoFragment.progressDialog?.dismiss()
    }
}
