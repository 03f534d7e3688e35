package com.syrino.android.app.analytics.live

import com.syrino.android.app.analytics.ClickEvent
import com.syrino.android.app.network.NetworkPresenter
import timber.log.Timber

/** The analytics event of a member opening a live space from the global live gallery. */
class ClickGlobalLivestreamPreviewEventModel(private val liveSpaceId: Long, private val clickEvent: ClickEvent) {
    fun logEvent() {
        NetworkPresenter.sendAnalyticsEvent(
            mapOf("event" to "click", "click_event" to clickEvent.name.lowercase(), "object_type" to "live_space", "object_id" to liveSpaceId.toString())
        ) { Timber.e(it) }
    }
}
