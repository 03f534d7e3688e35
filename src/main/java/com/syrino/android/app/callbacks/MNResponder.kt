package com.syrino.android.app.callbacks

/** Answers a value for the one it is given. */
fun interface MNResponder {
    fun respond(value: Any?): Any?
}
