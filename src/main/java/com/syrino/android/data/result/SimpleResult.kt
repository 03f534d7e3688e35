package com.syrino.android.data.result

/** A result that holds either its data or the error it failed with. */
sealed class SimpleResult<out T> {
    class Success<T>(val data: T) : SimpleResult<T>()

    class Failure(val error: Throwable) : SimpleResult<Nothing>()
}
