package com.syrino.android.ui.components

/** A button's state; a busy button shows progress and takes no clicks. */
class LegacyButtonModel {
    var isBusy = false
        private set

    fun markBusy(busy: Boolean = true) {
        isBusy = busy
    }

    fun markIdle() = markBusy(false)

    // Drawn again with its work done: no longer busy.
    fun markDirty() = markIdle()

    var isEnabled = true
        private set

    fun markEnabled(enabled: Boolean) {
        isEnabled = enabled
    }
}
