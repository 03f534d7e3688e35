// Stand-in for the Amazon Chime SDK's MediaDevice (the meeting SDK is not served; a plain stand-in): a
// camera or audio device by its label and type.
package com.amazonaws.services.chime.sdk.meetings.device

class MediaDevice(val label: String, val type: MediaDeviceType)
