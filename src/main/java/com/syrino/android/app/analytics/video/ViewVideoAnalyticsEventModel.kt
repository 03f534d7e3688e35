package com.syrino.android.app.analytics.video

import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.models.VideoSource
import timber.log.Timber

/** The analytics event of a member viewing a video. */
class ViewVideoAnalyticsEventModel(private val source: VideoSource) {
    fun logEvent() {
        NetworkPresenter.sendAnalyticsEvent(mapOf("event" to "view_video", "videoId" to source.id, "url" to source.url)) { Timber.e(it) }
    }
}
