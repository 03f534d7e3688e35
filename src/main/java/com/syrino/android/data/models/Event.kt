package com.syrino.android.data.models

import com.syrino.android.data.json.MemberData
import com.syrino.android.app.models.strings.MNString
import java.io.Serializable

/** An event; a recurring one has instances, and instanceIndex says which one this is. */
class Event(val id: Long, val isRecurring: Boolean, val instanceIndex: Int) : Serializable {
    // The tag of the space the event is in.
    var spaceTag = SpaceTag(MNString.EMPTY)

    var creator = MemberData()
    val currentInstance get() = EventInstance(instanceIndex)
}
