/*
 * Table row for WebView1Fragment: title, endpoint, per-language keys, optional pre-load action.
 */
package com.ems.mybox.fragments

data class WebViewItem(
    val pageTitle: Int,
    val urlPath: String,
    val enContentKey: String,
    val arContentKey: String,
    val specialAction: (() -> Unit)? = null
)
