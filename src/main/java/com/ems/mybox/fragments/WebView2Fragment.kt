/*
 * Shows a page loaded from a URL argument in a WebView, with JavaScript enabled and the default
 * chrome and view clients. onCreate takes the screen name from arguments, and onCreateView
 * inflates the binding. onViewCreated then sets the title text, chooses between the menu and back
 * buttons, configures the WebView and starts the load.
 */
package com.ems.mybox.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.WebPageBinding2
import app.listeners2.BaseScreenFragment2
import java.util.LinkedHashMap

class WebView2Fragment : BaseScreenFragment2() {

    private lateinit var binding: WebPageBinding2

    val viewCache = LinkedHashMap<Int, View>()
    var title: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing screenName argument leaves the reported screen name empty.
        title = arguments?.getString("screenName") ?: ""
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


        binding.pageTitleText.setText(arguments?.getString("pageTitleString"))

        binding.menuButton.visibility = if (arguments?.getBoolean("isFromSideMenu", false) == true) View.VISIBLE else View.GONE
        // Exactly one of the menu and back buttons is shown, decided by the isFromSideMenu flag.
        binding.backButton.visibility = if (binding.menuButton.visibility == View.VISIBLE) View.GONE else View.VISIBLE


        // Settings and clients are assigned before loadUrl, so the first navigation already uses
        // them.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.webChromeClient = DefaultWebChromeClient()
        binding.webView.webViewClient = DefaultWebViewClient()
        binding.webView.loadUrl(arguments?.getString("url") ?: "")

    }


    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun clearCache() {
        viewCache.clear()
    }

    override fun getScreenName(): String {
        return title
    }

}
