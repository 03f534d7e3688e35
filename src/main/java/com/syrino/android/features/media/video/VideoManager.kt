package com.syrino.android.features.media.video

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.syrino.android.contexts.UiCallbackDispatcher
import com.syrino.android.data.models.VideoSource
import androidx.fragment.app.Fragment

/** Plays videos in the device's video player. */
object VideoManager {
    // Each launch counts as a view of the video.
    fun launch(activity: Activity, source: VideoSource) = activity.startActivity(createPlayerIntent(source, "video/*")).also { UiCallbackDispatcher(0)(source) }

    // The player is picked by the stream's type: HLS streams (.m3u8) or plain video files.
    @JvmStatic
    fun resolvePlayer(source: VideoSource) = if (source.url.substringBefore('?').endsWith(".m3u8")) "application/x-mpegURL" else "video/*"

    @JvmStatic
    fun createPlayerIntent(source: VideoSource, player: String) = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(source.url), player)

    fun launch(fragment: Fragment, source: VideoSource) = fragment.startActivity(createPlayerIntent(source, "video/*")).also { UiCallbackDispatcher(0)(source) }
}
