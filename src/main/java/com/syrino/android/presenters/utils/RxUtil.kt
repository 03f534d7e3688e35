package com.syrino.android.presenters.utils

import app.actions5.ActionDispatcher
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer

/** Callbacks that do nothing, for callers that drop a result. */
object RxUtil {
    @JvmStatic
    fun getEmptyAction(): MNAction = ActionDispatcher(5)

    @JvmStatic
    fun getEmptyConsumer() = MNConsumer<Any?> {}
}
