/*
 * Holds no state: each call reads the event id from the composite it is given and hands the answer
 * to NetworkPresenter.rsvp.
 */
package com.syrino.android.features.feed.components.events

import app.callbacks.SwitchingConsumer
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.events.api.RsvpResponse

/** Sends a member's RSVP for the composite's event. */
class RsvpController {
    /**
     * The answer is sent as its enum name in lower case, so MAYBE goes as "maybe"; failures go to
     * a SwitchingConsumer built around onFailure.
     */
    fun handleRsvpClick(composite: EventInfoComposite, response: RsvpResponse, onSuccess: MNAction, onFailure: MNConsumer<CommandError>) =
        NetworkPresenter.rsvp(composite.event.id, response.name.lowercase(), onSuccess, SwitchingConsumer(19, onFailure as MNConsumer<Any?>))
}
