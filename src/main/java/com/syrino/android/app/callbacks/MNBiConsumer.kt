package com.syrino.android.app.callbacks

import java.io.Serializable

/** Takes two values: implementors write acceptThrows(), callers call accept(). */
fun interface MNBiConsumer<in A, in B> : Serializable {
    fun acceptThrows(first: A, second: B)

    fun accept(first: A, second: B) = acceptThrows(first, second)
}
