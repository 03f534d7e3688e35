package com.syrino.android.features.live.views.fragments

/** The broadcast's speakers: whether the member is among them, and who is speaking now. */
class LiveSpeakerAdapter {
    var showsLocalSpeaker = false
        private set
    var activeSpeakerId: String? = null
        private set

    fun updateLocalSpeaker() {
        showsLocalSpeaker = true
    }

    fun setActiveSpeaker(attendeeId: String) {
        activeSpeakerId = attendeeId
    }
}
