package com.syrino.android.data.models.shared

import com.syrino.android.data.json.MemberData
/** A member as an avatar shows them. */
class Avatar(val id: Long, val name: String) {
    // Which changes of the member an avatar follows: blocking, every status, or presence.
    enum class UpdateTrackingMode { BLOCKED_ONLY, ALL_STATUS, PRESENCE_ONLY }

    companion object {
        @JvmStatic
        fun createForPerson(member: MemberData) = Avatar(member.id, "")
    }
}
