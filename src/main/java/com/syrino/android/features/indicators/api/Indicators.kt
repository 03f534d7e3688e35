package com.syrino.android.features.indicators.api

/** What is new for the member: feeds not yet seen, new events and coursework, unread messages. */
data class Indicators(
    val lastSeenFeedIds: List<String> = emptyList(),
    val topFeedIds: List<String> = emptyList(),
    val hasNewEvents: Boolean = false,
    val hasNewCoursework: Boolean = false,
    val unreadMessageCount: Int = 0,
)
