package com.syrino.android.data.models.shared

/** A member as an avatar shows them. */
class Avatar(val id: Long, val name: String) {
    // Which changes of the member an avatar follows: blocking, every status, or presence.
    enum class UpdateTrackingMode { BLOCKED_ONLY, ALL_STATUS, PRESENCE_ONLY }
}
