// Stand-in for the Amazon Chime SDK's MediaDeviceType (not served): the kinds of device the app tells apart.
package com.amazonaws.services.chime.sdk.meetings.device

enum class MediaDeviceType { VIDEO_FRONT_CAMERA, VIDEO_BACK_CAMERA, OTHER }
