package com.syrino.android.features.live.views.fragments

import com.syrino.android.app.callbacks.MNAction

/** The broadcast screen's state that its callbacks hear change: whether the camera is set up. */
class BroadcastViewModel {
    private val callbacks = mutableListOf<MNAction>()
    var isCameraInitialized = false
        private set

    fun addOnPropertyChangedCallback(callback: MNAction) {
        callbacks += callback
    }

    fun initializeCamera() {
        isCameraInitialized = true
        callbacks.forEach { it.run() }
    }
}
