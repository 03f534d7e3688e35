package com.syrino.android.features.live.models

import com.syrino.android.data.models.Person

/** The avatar of a member attending a live space. */
class LiveAttendeeAvatar(val person: Person)
