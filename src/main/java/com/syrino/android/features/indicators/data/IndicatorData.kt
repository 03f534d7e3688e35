package com.syrino.android.features.indicators.data

/** The indicators as the backend gives them. */
class IndicatorData(
    val lastSeenFeedIds: List<String>,
    val hasNewEvents: Boolean,
    val hasNewCoursework: Boolean,
    val unreadMessageCount: Int,
)
