package com.syrino.android.features.webui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.os.bundleOf
import com.syrino.android.ui.fragments.MBFragment

/** Shows a web UI page. */
class WebUiFragment : MBFragment() {
    val url get() = requireArguments().getString("url")!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(inflater.context).apply { loadUrl(url) }

    companion object {
        @JvmStatic
        fun create(url: String) = WebUiFragment().apply { arguments = bundleOf("url" to url) }
    }
}
