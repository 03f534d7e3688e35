package com.syrino.android.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.actions2.ActionDispatcher
import coil.load
import com.syrino.android.databinding.ViewImageDialogBinding

/** Shows one image full screen (argument "url"), with a spinner while it loads. */
class ViewImageDialog : MBDialog() {
    val url get() = requireArguments().getString("url")

    // Once the image has loaded, the spinner goes.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ViewImageDialogBinding.inflate(inflater, container, false).also {
            it.image.load(url) { listener(onSuccess = { _, _ -> ActionDispatcher(it, 18).run() }) }
        }.root

    fun show() = ActionDispatcher(this, 19).run()

    companion object {
        @JvmStatic
        fun createUsingUrl(url: String?) = ViewImageDialog().apply { arguments = bundleOf("url" to url) }
    }
}
