/*
 * Chrome client that passes received page titles on to the default handling, adding nothing.
 */
package com.ems.mybox.fragments

import android.webkit.WebChromeClient
import android.webkit.WebView

class DefaultWebChromeClient : WebChromeClient() {
    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
    }
}
