package com.syrino.android.features.feed.components.events

import app.dispatch.EventPassConsumer
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.data.models.EventPost

/** The event card's info section for [event]. */
class EventInfoComposite(val event: EventPost) {
    val model = EventInfoModel()

    // The model's state version the view was last built from.
    var shownStateVersion = 0
        private set

    fun onPopulateView() {
        shownStateVersion = model.stateVersion
    }

    // The app itself handles no outside event link, so the link is handed on unhandled and opens in the browser.
    fun openEventLink(action: MNAction) = EventPassConsumer<Boolean>(this, action, 0).accept(false)

    fun createEventLinkModel(action: MNAction) = EventLinkModel(action)

    fun rsvpController() = RsvpController()

    // The info row's tap: opens the event link, then onDone runs.
    fun createAction(onDone: MNAction) = EventLinkModel { openEventLink(onDone) }
}
