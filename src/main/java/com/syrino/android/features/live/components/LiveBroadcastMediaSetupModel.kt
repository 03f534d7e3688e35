package com.syrino.android.features.live.components

import com.amazonaws.services.chime.sdk.meetings.device.MediaDevice

/** The camera chosen for a broadcast, and whether its picture is mirrored. */
class LiveBroadcastMediaSetupModel {
    private var selectedCamera: MediaDevice? = null
    private var cameraMirrored = false

    fun setSelectedCamera(camera: MediaDevice?) {
        selectedCamera = camera
    }

    fun setCameraMirrored(mirrored: Boolean) {
        cameraMirrored = mirrored
    }

    fun isCameraMirrored() = cameraMirrored
}
