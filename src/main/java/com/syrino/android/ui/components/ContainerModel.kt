package com.syrino.android.ui.components

/** Whether a container view is shown. */
class ContainerModel {
    var isVisible = false
        private set

    fun show() {
        isVisible = true
    }

    fun gone() {
        isVisible = false
    }
}
