package com.syrino.android.data.models

import com.syrino.android.data.json.HeaderVideoData
import java.io.Serializable

/** A video that the app plays. */
class VideoSource(val id: Long, val url: String) : Serializable {
    companion object {
        @JvmStatic
        fun createFromHeader(video: HeaderVideoData) = VideoSource(video.id, video.url)
    }
}
