package com.syrino.android.app.callbacks

/** Takes one value: implementors write acceptThrows(), callers call accept(). */
fun interface MNConsumer<in T> {
    fun acceptThrows(value: T)

    fun accept(value: T) = acceptThrows(value)
}
