package com.syrino.android.features.webui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.os.bundleOf
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.ui.fragments.MBFragment

/** Shows a page of the web UI. */
class WebUiFragment : MBFragment() {
    val path get() = requireArguments().getString("path")!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(requireContext()).apply { loadUrl(AppConfig.apiBaseUrl + path) }

    companion object {
        fun create(path: String) = WebUiFragment().apply { arguments = bundleOf("path" to path) }
    }
}
