package com.syrino.android.features.media.video.players

/** A video player's state as the player's views show it; 900 is a failed load. */
class ExoPlayerProxy {
    var statusState = 0
        private set

    fun updateStatusState(state: Int) {
        statusState = state
    }
}
