package com.syrino.android.features.media.video.players

/** Loads the player's media again. */
class PlayerRunnable(val proxy: ExoPlayerProxy, val load: () -> Unit) : Runnable {
    override fun run() = load()
}
