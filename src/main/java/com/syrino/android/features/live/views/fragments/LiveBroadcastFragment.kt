package com.syrino.android.features.live.views.fragments

import android.Manifest
import androidx.fragment.app.viewModels
import com.syrino.android.features.live.data.ChimeMeetingData
import com.syrino.android.ui.fragments.MBFragment

/** The screen of a live broadcast. */
class LiveBroadcastFragment : MBFragment() {
    val viewModel by viewModels<LiveBroadcastViewModel>()
    var onAudioPermissionSucceeded = false
    // The meeting joined; the meeting service itself is not part of the app.
    var meeting: ChimeMeetingData? = null

    fun requestAudioPermission() {
        requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), 1)
    }

    fun joinMeeting(meeting: ChimeMeetingData) {
        this.meeting = meeting
    }

    var liveSpeakerAdapter: LiveSpeakerAdapter? = null
    var isLocalSpeaker = false
    // Whether the controls show a speaker's buttons; updateControls() matches them to isLocalSpeaker.
    var showsSpeakerControls = false

    fun updateControls() {
        showsSpeakerControls = isLocalSpeaker
    }
}
