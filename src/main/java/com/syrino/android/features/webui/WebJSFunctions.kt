package com.syrino.android.features.webui

import android.webkit.WebView
import app.dispatch2.ActionConsumer

/** The app's calls into a web page's script; awaitingResult until the page answers "true". */
class WebJSFunctions(private val webView: WebView) {
    var awaitingResult = false

    fun call(script: String) {
        awaitingResult = true
        webView.evaluateJavascript(script) { ActionConsumer(this, 2).accept(it) }
    }
}
