package com.syrino.android.features.live.models

import android.media.MediaRecorder
import app.actions2.ActionDispatcher
import com.syrino.android.app.callbacks.MNConsumer

/** Reports the microphone's level in dB to levelConsumer while the microphone is live. */
class MicrophoneMeter(val levelConsumer: MNConsumer<Double>) {
    var mediaRecorder: MediaRecorder? = null
    var isMicrophoneLive = false
        private set

    // Starts polling the recorder's level; it stops with stop().
    fun start(recorder: MediaRecorder?) {
        mediaRecorder = recorder
        isMicrophoneLive = true
        ActionDispatcher(this, 20).run()
    }

    fun stop() {
        isMicrophoneLive = false
    }
}
