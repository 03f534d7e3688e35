package com.syrino.android.data.models.shared

import com.syrino.android.data.models.Person
/** A member as an avatar shows them. */
class Avatar(val id: Long, val name: String) {
    val person get() = Person(id, name)

    companion object {
        @JvmStatic
        fun createForPerson(person: Person) = Avatar(person.id, person.name)
    }
}
