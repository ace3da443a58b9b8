/*
 * Shows HTML in a WebView from one of three sources, chosen by fragment arguments in this order:
 * inline "content", an information page loaded by infoPageCoroutine for a non-blank
 * "information_id", or a fixed table of endpoints matched by the "pageTitle" string resource id.
 * onCreate fixes the screen title, and onCreateView inflates the binding. Both must run before
 * onViewCreated, setupTermsLikePage or WebView1SpecialZoomAction read the binding through
 * getBinding. For table pages, a coroutine fetches JSON and picks the Arabic or English key from
 * AppPrefs.languageFlag. It then runs the entry's optional action and loads the HTML.
 */
package com.ems.mybox.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.ems.mybox.R
import app.databinding.WebPageBinding2
import app.helpers.AppPrefs
import kotlinx.coroutines.launch
import app.network.ApiService
import app.listeners2.BaseScreenFragment2
import app.listeners2.infoPageCoroutine
import java.util.LinkedHashMap

class WebView1Fragment : BaseScreenFragment2() {

    /**
     * Assigned in onCreateView, and read elsewhere only through getBinding.
     */
    private lateinit var binding: WebPageBinding2

    /**
     * Emptied both when the view is destroyed and when clearCache is called.
     */
    val viewCache = LinkedHashMap<Int, View>()
    var title: String = "Web View"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // An explicit pageTitleString takes precedence; otherwise the pageTitle string resource id
        // is resolved through getString.
        title = arguments?.getString("pageTitleString")
            ?: getString(arguments?.getInt("pageTitle", 0) ?: 0)

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = WebPageBinding2.inflate(layoutInflater, container, false)
        return binding.root

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        val pageBinding = getBinding()
        // A side-menu entry shows the menu button, and the back button always takes the opposite
        // visibility, so exactly one of the two is visible.
        pageBinding.menuButton.visibility =
            if (arguments?.getBoolean("isFromSideMenu", false) == true) View.VISIBLE else View.GONE
        pageBinding.backButton.visibility =
            if (pageBinding.menuButton.visibility == View.VISIBLE) View.GONE else View.VISIBLE

        // Exceptions during setup are only printed, so a failure leaves the page as far as it got
        // instead of crashing the screen.
        try {

            val content = arguments?.getString("content")
            // Inline HTML outranks information_id and the table pages. Its title comes from the
            // resource id when that is non-zero, otherwise from pageTitleString.
            if (content != null) {
                val pageTitle = arguments?.getInt("pageTitle", 0) ?: 0
                if (pageTitle != 0) pageBinding.pageTitleText.setText(pageTitle)
                else pageBinding.pageTitleText.setText(arguments?.getString("pageTitleString"))
                // A null base URL makes WebView treat the page as about:blank, so relative links
                // in the HTML do not resolve against a server.
                pageBinding.webView.loadDataWithBaseURL(
                    null,
                    content,
                    null,
                    "text/html; charset=UTF-8",
                    null
                )

            } else {

                val informationId = arguments?.getString("information_id")
                // A missing or blank id falls through to the table pages. The load runs in the
                // fragment's lifecycle scope, so it is cancelled when the fragment is destroyed.
                if (!informationId.isNullOrBlank()) {

                    pageBinding.pageTitleText.setText(arguments?.getString("pageTitleString"))
                    lifecycleScope.launch {
                        infoPageCoroutine(this@WebView1Fragment, informationId)
                    }

                } else {

                    setupTermsLikePage()
                }

            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * If no table entry matches the pageTitle argument, for example when it defaults to 0, nothing
     * is fetched, and neither the title nor the page content is set.
     */
    private fun setupTermsLikePage() {

        val pageTitle = arguments?.getInt("pageTitle", 0) ?: 0

        // The background is white while the fragment is attached to an activity.
        getBinding().webView.setBackgroundColor(
            if (activity != null) ContextCompat.getColor(
                requireActivity(),
                R.color.white
            ) else 0
        )

        // Each entry ties a title resource to an endpoint path and to the JSON keys for English
        // and Arabic HTML. The privacy and halal endpoints return their HTML under result keys
        // instead of content keys.
        val configuration = listOf(
            WebViewItem(
                R.string.faq,
                "user/faq",
                "content",
                "content_arabic"
            ),
            WebViewItem(
                R.string.terms_and_policy,
                "user/terms",
                "content",
                "content_arabic"
            ),
            WebViewItem(
                R.string.allergies_food_intolerance,
                "user/privacy",
                "result",
                "result_arabic"
            ),
            WebViewItem(
                R.string.halal_certificate,
                "user/halal",
                "result",
                "result_arabic",
                specialAction = WebView1SpecialZoomAction(this@WebView1Fragment)
            ),
            WebViewItem(
                R.string.about_us,
                "user/aboutus",
                "content",
                "content_arabic"
            ),
            WebViewItem(
                R.string.delivery_policy,
                "user/delivery_policy",
                "content",
                "content_arabic"
            ),
            WebViewItem(
                R.string.privacy_policy,
                "user/privacypolicy",
                "content",
                "content_arabic"
            ),
            WebViewItem(
                R.string.cookie_policies,
                "user/cookiepolicy",
                "content",
                "content_arabic"
            )
        )

        // find returns the first match, so if two entries shared a title id, only the earlier one
        // would ever be used.
        configuration.find { it.pageTitle == pageTitle }?.let { config ->

            getBinding().pageTitleText.setText(pageTitle)

            lifecycleScope.launch {

                try {

                    // The dialog is dismissed both after the request and in the catch block. A
                    // null response or a failed request therefore still closes it.
                    progressDialog?.show()
                    val response = ApiService.getInstance()
                        .getUrl(config.urlPath)

                    response?.let { jsonObject ->
                        val key = if (AppPrefs.languageFlag) {
                            config.arContentKey
                        } else {
                            config.enContentKey
                        }

                        // A missing key yields null, so no HTML is loaded, although the special
                        // action below still runs.
                        val content = jsonObject.get(key)?.asString

                        // The action runs before loading, so settings it changes, such as zoom on
                        // the halal page, are in place for this page load.
                        config.specialAction?.invoke()
                        content?.let {
                            getBinding().webView.loadDataWithBaseURL(
                                null, it, null, "text/html; charset=UTF-8", null
                            )
                        }
                    }

                    progressDialog?.dismiss()

                } catch (e: Exception) {
                    e.printStackTrace()
                    progressDialog?.dismiss()
                }

            }
        }

    }


    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }


    override fun clearCache() {
        viewCache.clear()
    }


    /**
     * Reports the title resolved in onCreate.
     */
    override fun getScreenName(): String {
        return title
    }


    /**
     * Exposes the lateinit binding to helpers such as the zoom action. Calling it before
     * onCreateView has run throws.
     */
    fun getBinding(): WebPageBinding2 {
        return binding
    }

}
