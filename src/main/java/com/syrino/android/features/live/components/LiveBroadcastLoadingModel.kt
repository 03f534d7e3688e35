package com.syrino.android.features.live.components

/** The broadcast's loading overlay: shown until gone(). */
class LiveBroadcastLoadingModel {
    var isGone = false
        private set

    fun gone() {
        isGone = true
    }
}
