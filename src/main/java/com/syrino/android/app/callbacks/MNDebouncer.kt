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

    var isLocked
        get() = isBusy
        set(value) { isBusy = value }

    fun unlock() { isBusy = false }
}
