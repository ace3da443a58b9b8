/*
 * Shows a payment page in a WebView. The page address comes from the "url" argument, or an empty
 * string when it is missing. The WebViewClient shows `progressDialog` when a page starts and
 * dismisses it when the page finishes. When a URL contains any entry of `paymentUrlMarkers`,
 * ignoring case, it makes `binding.cover` visible; for the same URLs, once the page has finished,
 * it reads the body HTML into `PaymentResultCallback`. A back-press callback registered in
 * `onCreate` returns to the first earlier screen it finds on the back stack and calls
 * `BasketFragment.cacheWriter.write`. `binding` is set in `onCreateView`, which runs before
 * `onViewCreated` uses it.
 */
package com.ems.mybox.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import app.click.MultiClickListener2
import com.ems.mybox.R
import app.databinding.WebViewBinding
import app.listeners2.BaseScreenFragment2
import app.listeners2.PaymentResultCallback

class PaymentFragment : BaseScreenFragment2() {
    /**
     * Assigned in `onCreateView`; reading it before then throws because it is `lateinit`.
     */
    lateinit var binding: WebViewBinding // View binding instance
    val viewCache = LinkedHashMap<Int, View>()
    val title="Payment"

    /** The tag of this screen's payment log lines. */
    @JvmField
    val logTag = "PPPPPP"
    override fun clearCache() {
        viewCache.clear()
    }
    override fun getScreenName(): String {
        return title
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this fragment's lifecycle, so it is removed from the activity
        // when this fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            // The callback turns itself off first, so it runs only once; it stays off even when
            // the guards below return early, and later back presses get the activity's default
            // handling.
            isEnabled = false

            if (!isAdded) return@addCallback  // Avoid crashes on detached fragments

            val currentDestId = findNavController().currentDestination?.id
            // Nothing happens unless the payment screen is the current destination.
            if (currentDestId != R.id.paymentFragment) return@addCallback  // Ignore if not in PaymentFragment

            // Navigate to the correct previous screen
            when {
                // `popBackStack` returns true only if it found and popped that destination, and
                // `when` tries the branches from top to bottom, so the first screen found on the
                // stack wins. The first four keep their target (`false`), and the last three also
                // pop it (`true`). If none is found, this press does nothing.
                findNavController().popBackStack(R.id.summaryFragment, false) -> { BasketFragment.cacheWriter.write(activity,true) }
                findNavController().popBackStack(R.id.deliveryMenuFragment, false) -> {BasketFragment.cacheWriter.write(activity,true) }
                findNavController().popBackStack(R.id.groupingFragment, false) -> {BasketFragment.cacheWriter.write(activity,true) }
                findNavController().popBackStack(R.id.mealSelectionFragment, false) -> { BasketFragment.cacheWriter.write(activity,true) }
                findNavController().popBackStack(R.id.addressMapFragment, true) -> { BasketFragment.cacheWriter.write(activity,true) }
                findNavController().popBackStack(R.id.addressFragment, true) -> { BasketFragment.cacheWriter.write(activity,true) }
                findNavController().popBackStack(R.id.consultationDetailsFragment, true) -> { BasketFragment.cacheWriter.write(activity,true) }
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled", "SuspiciousIndentation")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding

        // Enable JavaScript and set WebView to fit content
        binding.web.settings.javaScriptEnabled = true

        // The page is first shown zoomed out to fit the WebView's width.
        binding.web.settings.loadWithOverviewMode = true

        // Keep the progress dialog open on outside touches
        progressDialog?.setCanceledOnTouchOutside(false)

        // Set a WebChromeClient
        binding.web.webChromeClient = PaymentChromeClient()
        var ispptttt: Boolean? = null
        // `ispptttt` is a local that is always null here, so the listener always receives null for
        // it.
        binding.cover.setOnClickListener(MultiClickListener2(ispptttt, binding, 2))

                    binding.web.webViewClient = object : WebViewClient() {
                        override fun onPageFinished(view: WebView?, url: String) {
                            super.onPageFinished(view, url)
                            Log.d(logTag, "onPageFinished() called with: view = $view, url = $url")

                            Log.d("finished", url)

                                // Dismissed after every page finishes, whether or not its URL
                                // matches a marker.
                                progressDialog?.dismiss()
                                // Every marker contained in the URL starts its own script call.
                                for (snipps in paymentUrlMarkers) {
                                    if (url.contains(snipps, ignoreCase = true)) {
                                        Log.d(
                                            logTag, "evaluateJavascript() called with: snipps = $snipps")

                                        // The script's result, the body HTML as a JSON-encoded
                                        // string, is delivered to `PaymentResultCallback` for this
                                        // fragment.
                                        view?.evaluateJavascript(
                                            "javascript:document.body.innerHTML;",

                                            PaymentResultCallback(this@PaymentFragment) as android.webkit.ValueCallback<String>
                                        )
                                        Log.d(logTag, "url?.contains")
                                    }

                                }


                        }

                        // Inside this client, this property hides the fragment's own `logTag`;
                        // both hold the same text.
                        val logTag = "PPPPPP"

                        override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
                            super.onPageStarted(view, url, favicon)
                            Log.d("started", url)

                            // Any exception from showing the dialog is dropped, so page loading
                            // goes on without it.
                            try {
                                progressDialog?.show()

                            } catch (e: Exception) {


                            }

                            for (snipps in paymentUrlMarkers) {
                                Log.d(logTag, "onPageStarted() called with: snipps = $snipps")

                                if (url.contains(snipps, ignoreCase = true)) {

                                    // The cover appears as soon as a marker URL begins loading,
                                    // before it has finished.
                                    binding.cover.visibility = View.VISIBLE

                                    Log.d(logTag, "onPageStarted() url?.contains")


                                }

                            }
                        }


                        // This overload checks the full URL string; a match only shows the cover,
                        // and returning false lets the WebView load the URL itself.
                        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                            Log.d(logTag, "shouldOverrideUrlLoading() called with: view = $view, url = $url")
                            for (surl in paymentUrlMarkers) {

                                if (url?.contains(surl, ignoreCase = true) == true) {

                                    Log.d(logTag, "shouldOverrideUrlLoading() url?.contains surl")

                                    binding.cover.visibility = View.VISIBLE

                                    return false
                                }
                            }

                            return super.shouldOverrideUrlLoading(view, url)
                        }

                        // Only calls the base class; history updates are not handled here.
                        override fun doUpdateVisitedHistory(
                            view: WebView?,
                            url: String?,
                            isReload: Boolean
                        ) {
                            super.doUpdateVisitedHistory(view, url, isReload)
                        }

                        override fun shouldOverrideUrlLoading(
                            view: WebView?,
                            request: WebResourceRequest?
                        ): Boolean {
                            Log.d("PaymentsSas", "shouldOverrideUrlLoading() called with: view = $view, request = $request")

                            for (surl in paymentUrlMarkers) {

                                // Unlike the string overload, only the URL path is checked, so a
                                // marker in the host or query does not match here.
                                if (request?.url?.path?.contains(surl, ignoreCase = true) == true) {

                            Log.d(logTag, "shouldOverrideUrlLoading() url?.contains req")

                                    binding.cover.visibility = View.VISIBLE
                                    return false

                                }
                            }
                            // URLs without a marker get the base class's decision.
                            return super.shouldOverrideUrlLoading(view, request)
                        }

                    }




        // Show progress dialog and load URL

        progressDialog?.show()

        // Load the URL passed via arguments
        binding.web.loadUrl(arguments?.getString("url") ?: "")
    }

    /**
     * Results delivered to this fragment are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    companion object {
        const val defaultValue = 0


        /**
         * Only calls the base class, so received page titles are not used.
         */
        private class PaymentChromeClient : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)

            }


        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflate the layout with view binding and return the root view
        binding = WebViewBinding.inflate(layoutInflater, container, false)
        return binding.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()

    }
    /**
     * "tapsucces" is listed twice, but a set keeps one copy, so it holds five markers. It is
     * filled when the fragment is constructed, so it is ready before any WebView callback runs.
     */
    val paymentUrlMarkers = setOf(
        "tapsucces",
        "payzone-hosted",
        "payment-lounge",
        "tapsucces",
        "payment-beta-consultation",
        "payment-products"
    )
    /**
     * Adds nothing to the base class's attach handling.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)


    }

    /**
     * Adds nothing to the base class's destroy handling.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}
