// Stand-in for the Amazon Chime SDK's MediaDevice (the meeting SDK is not served; a plain stand-in): a
// camera or audio device by its label and type.
package com.amazonaws.services.chime.sdk.meetings.device

class MediaDevice(val label: String, val type: MediaDeviceType) {
    companion object {
        // The stand-in's cameras: a front and a back one.
        fun listVideoDevices() = listOf(MediaDevice("Front camera", MediaDeviceType.VIDEO_FRONT_CAMERA), MediaDevice("Back camera", MediaDeviceType.VIDEO_BACK_CAMERA))
    }
}
