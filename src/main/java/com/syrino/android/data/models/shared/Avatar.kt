package com.syrino.android.data.models.shared

import com.syrino.android.data.json.MemberData
/** A member as an avatar shows them. */
class Avatar(val id: Long, val name: String) {
    companion object {
        @JvmStatic
        fun createForPerson(member: MemberData) = Avatar(member.id, "")
    }
}
