package com.syrino.android.features.webui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.callbacks3.ActionConsumer
import com.syrino.android.models.utils.UrlUtil
import androidx.core.os.bundleOf
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.ui.fragments.MBFragment

/** Shows a page of the web UI, by its path on the backend. */
class WebUiFragment : MBFragment() {
    val path get() = requireArguments().getString("path")!!

    val url get() = requireArguments().getString("url") ?: AppConfig.apiBaseUrl + path

    // Shows the page at a full URL instead of a backend path.
    fun withUrl(url: String) { arguments = bundleOf("url" to url) }

    // A tapped link to another site opens in the app that handles it, such as the browser.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(inflater.context).apply {
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest) = (request.url.host != Uri.parse(this@WebUiFragment.url).host)
                    .also { if (it) UrlUtil.handleUrl(request.url.toString(), true, false, ActionConsumer(13)) }
            }
            loadUrl(url)
        }

    companion object {
        @JvmStatic
        fun create(path: String) = WebUiFragment().apply { arguments = bundleOf("path" to path) }
    }
}
