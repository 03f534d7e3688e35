package com.syrino.android.ui.components

/** Where a tooltip points along its row, and whether it shows; markDirty() has its component draw it. */
class TooltipModel {
    var xPosition = 0
        private set
    var isShown = false
        private set
    var onDirty: (() -> Unit)? = null

    fun setXPosition(x: Int) = apply { xPosition = x }

    fun show() = apply { isShown = true }

    fun markDirty() {
        onDirty?.invoke()
    }
}
