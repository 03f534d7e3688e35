package com.syrino.android.ui.screens

import app.lambda.adapters.DispatchingConsumer
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.ui.fragments.MBFragment

/** Stands in for a screen that failed to load; its retry reloads that screen. */
class ErrorFragment(private val onReload: MNAction) : MBFragment() {
    val onRetry = DispatchingConsumer(this, 27)

    fun reload() {
        parentFragmentManager.popBackStack()
        onReload.run()
    }
}
