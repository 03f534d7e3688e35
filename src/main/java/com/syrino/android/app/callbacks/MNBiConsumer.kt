package com.syrino.android.app.callbacks

/** Takes two values. */
fun interface MNBiConsumer<in A, in B> {
    fun accept(first: A, second: B)
}
