package com.syrino.android.features.live.data

/** One attendee of a live space, as the backend gives it. */
class LiveAttendeeData(val id: Long, val isSpeaker: Boolean)
