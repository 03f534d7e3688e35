package com.syrino.android.features.media.video

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.syrino.android.data.models.VideoSource

/** Plays videos in the device's video player. */
object VideoManager {
    fun launch(activity: Activity, source: VideoSource) =
        activity.startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(source.url), "video/*"))
}
