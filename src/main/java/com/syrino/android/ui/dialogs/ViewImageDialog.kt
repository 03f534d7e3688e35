package com.syrino.android.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.actions2.ActionDispatcher
import com.syrino.android.databinding.ViewImageDialogBinding

/** Shows one image full screen (argument "url"), with a spinner while it loads. */
class ViewImageDialog : MBDialog() {
    val url get() = requireArguments().getString("url")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ViewImageDialogBinding.inflate(inflater, container, false).root

    fun show() = ActionDispatcher(this, 19).run()

    companion object {
        @JvmStatic
        fun createUsingUrl(url: String?) = ViewImageDialog().apply { arguments = bundleOf("url" to url) }
    }
}
