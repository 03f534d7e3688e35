package com.syrino.android.app.callbacks

/** An action that implementors write as runThrows() and callers start with run(). */
fun interface MNAction : Runnable {
    fun runThrows()

    override fun run() = runThrows()
}
