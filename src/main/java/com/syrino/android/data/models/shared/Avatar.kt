package com.syrino.android.data.models.shared

import com.syrino.android.data.models.Person

/** A member as an avatar shows them. */
open class Avatar(val id: Long, val name: String) {
    // The member the avatar shows.
    open val person get() = Person(id, name)

    // Which changes of the member an avatar follows: blocking, every status, or presence.
    enum class UpdateTrackingMode { BLOCKED_ONLY, ALL_STATUS, PRESENCE_ONLY }
}
