package com.syrino.android.features.webui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.os.bundleOf
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.ui.fragments.MBFragment

/** Shows a page of the web UI, by its path on the backend. */
class WebUiFragment : MBFragment() {
    val path get() = requireArguments().getString("path")!!

    val url get() = requireArguments().getString("url") ?: AppConfig.apiBaseUrl + path

    // Shows the page at a full URL instead of a backend path.
    fun withUrl(url: String) { arguments = bundleOf("url" to url) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(inflater.context).apply { loadUrl(url) }

    companion object {
        @JvmStatic
        fun create(path: String) = WebUiFragment().apply { arguments = bundleOf("path" to path) }
    }
}
