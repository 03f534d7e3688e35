package com.syrino.android.presenters.utils

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer

/** Callbacks that do nothing, for callers that drop a result. */
object RxUtil {
    @JvmStatic
    fun getEmptyAction() = MNAction {}

    @JvmStatic
    fun getEmptyConsumer() = MNConsumer<Any?> {}
}
