package com.syrino.android.app.component.spinner

/** A spinner that turns, until transition() moves it to its done state. */
class SpinnerModel {
    var isDone = false
        private set

    fun transition() {
        isDone = true
    }
}
