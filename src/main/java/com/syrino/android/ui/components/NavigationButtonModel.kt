package com.syrino.android.ui.components

/** A navigation button's state; a busy button shows progress in place of its arrow. */
class NavigationButtonModel {
    var isBusy = false

    fun markIdle() {
        isBusy = false
    }
}
