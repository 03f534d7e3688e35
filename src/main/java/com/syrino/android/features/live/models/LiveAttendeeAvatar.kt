package com.syrino.android.features.live.models

import com.syrino.android.data.models.Person
import com.syrino.android.data.models.shared.Avatar

/** The avatar of a member attending a live space. */
class LiveAttendeeAvatar(override val person: Person) : Avatar(person.id, person.name)
