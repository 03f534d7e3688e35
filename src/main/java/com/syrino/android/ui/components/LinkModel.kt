package com.syrino.android.ui.components

/** The model of a text link that shows a spinner while what it started runs. */
class LinkModel {
    // Where the spinner shows: 0 at the start of the link, 2 at its end.
    var spinnerAlignment = 0
        private set
    var isBusy = false
        private set

    fun setSpinnerAlignmentStyle(style: Int) {
        spinnerAlignment = style
    }

    fun markBusy() {
        isBusy = true
    }

    fun markIdle() {
        isBusy = false
    }
}
