package com.syrino.android.ui.components

/** An image's state: hidden until shown. */
class ImageModel {
    var isVisible = false
        private set
    var onVisibilityChanged: (() -> Unit)? = null

    fun show() {
        isVisible = true
        onVisibilityChanged?.invoke()
    }
}
