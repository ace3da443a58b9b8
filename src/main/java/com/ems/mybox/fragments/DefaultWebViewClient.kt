/*
 * WebView client whose request hook returns the default result, so requests load normally and are
 * not replaced with a local response.
 */
package com.ems.mybox.fragments

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

class DefaultWebViewClient : WebViewClient() {
    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        return super.shouldInterceptRequest(view, request)
    }
}
