package com.syrino.android.features.webui

import com.syrino.android.data.json.webui.JSToastData
import com.syrino.android.features.profile.screens.ProfileScreenActions
import app.actions2.ActionDispatcher
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.google.gson.Gson
import com.syrino.android.data.json.webui.JSConfirmDialogData
import com.syrino.android.data.json.webui.JSHeaderAttributionData
import com.syrino.android.data.json.webui.JSHeaderButtonData
import com.syrino.android.data.json.webui.JSMultiItemMenuData
import com.syrino.android.data.json.webui.JSReturnToAppData
import com.syrino.android.features.profile.screens.ProfileScreenLambda
import com.syrino.android.features.webui.screens.WebFragment

/**
 * What a web page in hostFragment calls on the app (each call is run on the main thread), and the
 * events the app sends back to the page's window.onAppEvent(name, value).
 */
class WebJSHooks(val hostFragment: WebFragment) {
    private val gson = Gson()

    private fun post(action: () -> Any?) = Handler(Looper.getMainLooper()).post { action() }

    @JavascriptInterface
    fun setHeaderAttribution(json: String) = post(ProfileScreenLambda(this, gson.fromJson(json, JSHeaderAttributionData::class.java), 6))

    @JavascriptInterface
    fun setHeaderButton(json: String) = post(ProfileScreenLambda(this, gson.fromJson(json, JSHeaderButtonData::class.java), 7))

    @JavascriptInterface
    fun returnToApp(json: String) = post(ProfileScreenLambda(gson.fromJson(json, JSReturnToAppData::class.java), this, 8))

    @JavascriptInterface
    fun showMultiItemMenu(json: String) = post(ProfileScreenLambda(gson.fromJson(json, JSMultiItemMenuData::class.java), this, 9))

    @JavascriptInterface
    fun showConfirmDialog(json: String) = post(ProfileScreenLambda(gson.fromJson(json, JSConfirmDialogData::class.java), this, 10))

    // The page's back: runs the fragment's pending action, else leaves the page.
    @JavascriptInterface
    fun goBack() = post(ProfileScreenLambda(hostFragment, ActionDispatcher(hostFragment, 27), 15))

    @JavascriptInterface
    fun openDeepLink(link: String) = post(ProfileScreenLambda(link, hostFragment, 16))

    // The toast moves itself to the main thread.
    @JavascriptInterface
    fun showToast(json: String) = ProfileScreenActions(5)(gson.fromJson(json, JSToastData::class.java))

    fun sendEvent(name: String, value: Any?) =
        (hostFragment.view as? WebView)?.evaluateJavascript("window.onAppEvent && window.onAppEvent(${gson.toJson(name)}, ${gson.toJson(value)})", null)
}
