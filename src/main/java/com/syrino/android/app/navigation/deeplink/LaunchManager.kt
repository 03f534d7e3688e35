package com.syrino.android.app.navigation.deeplink

/** Where the app's launch stands: deep links run once it is READY. */
object LaunchManager {
    enum class State { LAUNCHING, READY }

    var state = State.LAUNCHING
        private set

    fun updateState(state: State) {
        this.state = state
    }
}
