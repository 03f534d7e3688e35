package com.syrino.android.app.callbacks

import java.io.Serializable

/** Takes one value and answers with a result. */
fun interface MNResult<in T> : Serializable {
    fun invoke(value: T): Any?
}
