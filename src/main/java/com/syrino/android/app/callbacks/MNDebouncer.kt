package com.syrino.android.app.callbacks

import android.os.Handler
import android.os.Looper
import app.lambdas2.SwitchLambda

/** Lets an action run once per [delayMillis]: calls that come while it is busy are dropped. */
class MNDebouncer(private val delayMillis: Long) {
    var isBusy = false

    // The action, debounced.
    fun debounce(action: (Any?) -> Any?): (Any?) -> Any? = SwitchLambda(this, action, 7)

    fun scheduleReset() {
        Handler(Looper.getMainLooper()).postDelayed({ isBusy = false }, delayMillis)
    }

    var locked
        get() = isBusy
        set(value) {
            isBusy = value
        }

    fun unlock() {
        isBusy = false
    }

    constructor() : this(500)

    // The action, debounced: it runs unless a run came less than delayMillis ago.
    fun debouncedAction(action: () -> Any?) = MNAction {
        if (!isBusy) {
            isBusy = true
            action()
            scheduleReset()
        }
    }
}
