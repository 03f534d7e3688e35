package com.syrino.android.features.indicators.api

/** The "new content" indicators of each space, by space id. */
object IndicatorsRepository {
    // The feed card ids the member has last seen in each space.
    val lastSeenFeedIds = mutableMapOf<Long, List<String>>()

    fun updateFeedIndicator(spaceId: Long, lastSeenFeedIds: List<String>) {
        this.lastSeenFeedIds[spaceId] = lastSeenFeedIds
    }

    // The next event of each space, by space id.
    val upcomingEvents = mutableMapOf<Long, com.syrino.android.data.models.Event>()

    fun updateUpcomingEvent(spaceId: Long, event: com.syrino.android.data.models.Event) {
        upcomingEvents[spaceId] = event
    }
}
