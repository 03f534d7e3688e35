package com.syrino.android.features.webui

import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.data.models.Event
import com.syrino.android.features.feed.models.EventCard

/** Builds the pages of the network's web UI. */
class WebUiNavigator private constructor(private val base: String) {
    fun welcomeChecklist() = WebUiPage("$base/welcome_checklist")

    fun eventSettings(event: Event) = WebUiPage("$base/events/${event.id}/settings")

    fun eventInstanceSettings(event: Event) = WebUiPage("$base/events/${event.id}/instances/${event.instanceIndex}/settings")

    fun editEvent(card: EventCard) = WebUiPage("$base/events/${card.event.id}/edit")

    fun editEventInstance(card: EventCard) = WebUiPage("$base/events/${card.event.id}/instances/${card.event.instanceIndex}/edit")

    companion object {
        fun inNetwork() = WebUiNavigator("/networks/${Network.current().id}")
    }
}
