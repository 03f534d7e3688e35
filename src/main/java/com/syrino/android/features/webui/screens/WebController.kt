package com.syrino.android.features.webui.screens

import android.webkit.WebView
import com.syrino.android.app.callbacks.MNConsumer

/** Drives the web screen's page. */
class WebController(val webView: WebView) {
    // Goes back a page when there is one; onDone hears whether it did.
    fun handleBackButton(onDone: MNConsumer<Boolean>) {
        val canGoBack = webView.canGoBack()
        if (canGoBack) webView.goBack()
        onDone.accept(canGoBack)
    }
}
