package com.syrino.android.features.live.models

/** A space's live room; transmitting while someone is broadcasting in it. */
class LiveSpace(private val transmitting: Boolean) {
    fun isTransmitting() = transmitting

    var isRecording = false
}
