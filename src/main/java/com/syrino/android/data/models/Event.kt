package com.syrino.android.data.models

import com.syrino.android.data.json.MemberData
import com.syrino.android.app.models.strings.MNString
import java.io.Serializable
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.dialogs.LoadingDialog
import app.actions4.SwitchConsumer
import app.dispatch5.CallbackDispatcher
import com.syrino.android.data.json.EventData

/** An event; a recurring one has instances, and instanceIndex says which one this is. */
class Event(val id: Long, val isRecurring: Boolean, val instanceIndex: Int, val creatorOnlyRsvp: Boolean = false) : Serializable {
    // The tag of the space the event is in.
    var spaceTag = SpaceTag(MNString.EMPTY)

    // Fetches the event's calendar data, then opens the calendar to add it.
    fun addToCalendar(handler: SubscriptionHandler) {
        LoadingDialog.showDark()
        NetworkPresenter.getEventExportData(handler, id, CallbackDispatcher(this, 6), SwitchConsumer(1))
    }

    var creator = MemberData()
    val currentInstance get() = EventInstance(instanceIndex)

    constructor(data: EventData) : this(data.id, false, 0)
}
