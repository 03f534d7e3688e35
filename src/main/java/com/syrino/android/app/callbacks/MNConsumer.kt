package com.syrino.android.app.callbacks

import java.io.Serializable

/** Takes one value: implementors write acceptThrows(), callers call accept(). */
fun interface MNConsumer<in T> : Serializable {
    fun acceptThrows(value: T)

    fun accept(value: T) = acceptThrows(value)
}
