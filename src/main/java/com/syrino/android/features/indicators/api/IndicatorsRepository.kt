package com.syrino.android.features.indicators.api

import com.syrino.android.data.models.Event

/** The "new content" indicators of each space, by space id. */
object IndicatorsRepository {
    // The feed card ids the member has last seen in each space.
    val lastSeenFeedIds = mutableMapOf<Long, List<String>>()

    fun updateFeedIndicator(spaceId: Long, lastSeenFeedIds: List<String>) {
        this.lastSeenFeedIds[spaceId] = lastSeenFeedIds
    }

    // The next event of each space, by space id.
    val upcomingEvents = mutableMapOf<Long, Event>()

    fun updateUpcomingEvent(spaceId: Long, event: Event) {
        upcomingEvents[spaceId] = event
    }
}
