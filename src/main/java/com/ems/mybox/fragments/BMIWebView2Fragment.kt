/*
 * Shows a web page whose URL, title and screen name come from the fragment arguments, with
 * JavaScript enabled. The screen name is read in onCreate so getScreenName can answer before the
 * view exists; view setup then picks the toolbar icon and loads the page. The two client classes
 * only delegate to the WebView defaults.
 */
package com.ems.mybox.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import app.listeners2.BaseScreenFragment2
import app.databinding.WebContentBinding

class BMIWebView2Fragment : BaseScreenFragment2() {

    private lateinit var binding: WebContentBinding
    /**
     * Empty until onCreate reads the screenName argument, and stays empty if none was given.
     */
    private var screenName = ""
    override fun getScreenName() = screenName

    override fun onCreate(savedInstanceState: Bundle?) {
        super<BaseScreenFragment2>.onCreate(savedInstanceState)
        screenName = arguments?.getString("screenName") ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = WebContentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super<BaseScreenFragment2>.onViewCreated(view, savedInstanceState)

        binding.titleText.text = arguments?.getString("pageTitleString")

        // Exactly one of the two icons is visible: iconSecond only when isFromSideMenu is true,
        // iconFirst otherwise, including when there are no arguments.
        binding.iconSecond.visibility = if (arguments?.getBoolean("isFromSideMenu", false) == true) View.VISIBLE else View.GONE
        binding.iconFirst.visibility = if (binding.iconSecond.visibility == View.VISIBLE) View.GONE else View.VISIBLE

        binding.webView.settings.apply {
            javaScriptEnabled = true
            loadWithOverviewMode = true
        }
        binding.webView.webChromeClient = ChromeClient()
        binding.webView.webViewClient = WebClient()
        // A missing url argument loads an empty string.
        binding.webView.loadUrl(arguments?.getString("url") ?: "")
    }

    class ChromeClient : WebChromeClient() {

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
        }
    }

    class WebClient : WebViewClient() {

        override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
            return super.shouldInterceptRequest(view, request)
        }
    }
}
