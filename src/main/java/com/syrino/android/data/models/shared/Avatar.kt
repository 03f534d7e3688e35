package com.syrino.android.data.models.shared

import com.syrino.android.data.json.MemberData
import com.syrino.android.data.models.Person
/** A member as an avatar shows them. */
class Avatar(val id: Long, val name: String) {
    // Which changes of the member an avatar follows: blocking, every status, or presence.
    enum class UpdateTrackingMode { BLOCKED_ONLY, ALL_STATUS, PRESENCE_ONLY }

    val person get() = Person(id, name)

    companion object {
        @JvmStatic
        fun createForPerson(member: MemberData) = Avatar(member.id, "")

        @JvmStatic
        fun createForPerson(person: Person) = Avatar(person.id, person.name)
    }
}
