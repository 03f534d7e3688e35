package com.syrino.android.ui.components

/** A text component's state: its string resource, whether it is busy, and whether it must be drawn again. */
class LegacyTextModel {
    var text = 0
        private set
    var isBusy = false
        private set
    var isDirty = false
        private set

    fun setText(res: Int) = apply { text = res }

    fun markBusy(busy: Boolean) {
        isBusy = busy
    }

    fun markDirty() {
        isDirty = true
    }
}
