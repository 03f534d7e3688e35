package com.syrino.android.ui.components.subcomponent.title

/** The model of a title's gutter that holds a button. */
class ButtonGutterModel {
    var isBusy = false
        private set

    fun markBusy() {
        isBusy = true
    }

    fun markIdle() {
        isBusy = false
    }
}
