package com.syrino.android.features.feed.components.events

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.data.models.EventPost

/** The event card's info section for [event]. */
class EventInfoComposite(val event: EventPost) {
    fun createEventLinkModel(action: MNAction) = EventLinkModel(action)
}
