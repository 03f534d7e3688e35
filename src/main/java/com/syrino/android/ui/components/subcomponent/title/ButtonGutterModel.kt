package com.syrino.android.ui.components.subcomponent.title

/** The model of a title's gutter that holds a button. */
class ButtonGutterModel {
    // Busy while the button's job runs.
    var isBusy = false

    fun markBusy() {
        isBusy = true
    }

    fun markIdle() {
        isBusy = false
    }
}
