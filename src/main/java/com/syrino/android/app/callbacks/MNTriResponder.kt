package com.syrino.android.app.callbacks

/** Answers a value for the three it is given. */
fun interface MNTriResponder {
    fun accept(first: Any?, second: Any?, third: Any?): Any?
}
