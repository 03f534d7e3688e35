package com.syrino.android.features.indicators.data

/** The realtime event of new coursework in a course space. */
class NewCourseworkEventData(val spaceId: Long, val postId: Long)
