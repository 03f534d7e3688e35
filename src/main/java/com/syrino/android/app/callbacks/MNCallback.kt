/*
 * Invokes an optional callback of any of the app's callback types with its arguments; a null
 * callback makes the call do nothing.
 */
package com.syrino.android.app.callbacks

import asyncops.CompletionCallback

/** Runs a callback that may be absent. */
object MNCallback {
    @JvmStatic
    fun safeInvoke(action: MNAction?) {
        action?.run()
    }

    @JvmStatic
    fun <T> safeInvoke(consumer: MNConsumer<T>?, value: T) {
        // value is passed on as it is, even when it is null.
        consumer?.accept(value)
    }

    @JvmStatic
    fun <A, B> safeInvoke(consumer: MNBiConsumer<A, B>?, first: A, second: B) {
        consumer?.accept(first, second)
    }

    /**
     * Returns whatever the MNResult returns, or null when result is null.
     */
    @JvmStatic
    fun <T> safeInvoke(result: MNResult<T>?, value: T) = result?.invoke(value)

    @JvmStatic
    fun safeInvoke(callback: CompletionCallback?) {
        callback?.onComplete()
    }
}
