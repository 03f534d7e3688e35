package com.syrino.android.data.models

import app.callbacks2.CallbackDispatcher
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.json.EventPassData

/** An event post, with its pass once fetched. */
class EventPost(val eventPass: EventPassData, val id: Long = 0) {
    var spaceTag = SpaceTag(MNString.EMPTY)

    // Fetches the event's pass; owner is not read.
    fun fetchEventPass(owner: Any, onSuccess: MNConsumer<EventPassData>, onFailure: MNConsumer<CommandError>) =
        NetworkPresenter.getEventPass(id, onSuccess, CallbackDispatcher(0, onFailure as MNConsumer<Any?>))
}
