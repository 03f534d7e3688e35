package com.syrino.android.data.result

/** The outcome of a backend call: its data, or the error it failed with. */
sealed class SimpleResult<out T> {
    class Success<out T>(val data: T) : SimpleResult<T>()

    class Failure(val error: Throwable) : SimpleResult<Nothing>()
}
