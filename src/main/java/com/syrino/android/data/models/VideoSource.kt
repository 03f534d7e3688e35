package com.syrino.android.data.models

import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.HeaderVideoData
import timber.log.Timber
import java.io.Serializable

/** A video that the app plays. */
class VideoSource(val id: Long, val url: String) : Serializable {
    companion object {
        @JvmStatic
        fun createFromHeader(video: HeaderVideoData) = VideoSource(video.id, video.url)

        // The video could not be loaded: the error goes on to onError.
        @JvmStatic
        fun handleError(source: VideoSource, onError: MNConsumer<CommandError>, error: CommandError) {
            Timber.w("Video %d failed: %s", source.id, error.message)
            MNCallback.safeInvoke(onError, error)
        }
    }
}
