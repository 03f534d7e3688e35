package com.syrino.android.app.callbacks

import android.os.Handler
import android.os.Looper
import app.ui.lambdas.ComponentAction

/** Runs [callback] once on the main thread, [delay] ms after it is made. */
class MNDelayed(delay: Long, val callback: () -> Unit) {
    init {
        Handler(Looper.getMainLooper()).postDelayed({ ComponentAction(this, 21)() }, delay)
    }
}
