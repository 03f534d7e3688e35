package com.syrino.android.app.component.spinner

import com.syrino.android.app.component.fancyspinner.FancySpinnerState
/** A spinner that turns, until transition() moves it to its done state. */
class SpinnerModel {
    var isDone = false
        private set

    fun transition() {
        isDone = true
    }

    val state get() = if (isDone) FancySpinnerState.CHECKED else FancySpinnerState.SPINNING
}
