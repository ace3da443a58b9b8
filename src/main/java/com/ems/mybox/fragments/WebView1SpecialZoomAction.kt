/*
 * Enables pinch zoom without on-screen buttons and fits wide pages to the fragment's WebView;
 * requires the binding already inflated.
 */
package com.ems.mybox.fragments

class WebView1SpecialZoomAction(private val fragment: WebView1Fragment) : () -> Unit {
    override fun invoke() {
        val binding = fragment.getBinding()
        binding.webView.settings.builtInZoomControls = true
        binding.webView.settings.displayZoomControls = false
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.useWideViewPort = true
    }
}
