package com.syrino.android.features.feed.components.events

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import app.callbacks.CallbackDispatcher
import app.callbacks.ClickDispatcher
import app.dispatch.EventPassConsumer
import app.dispatch.SwitchAction
import com.syrino.android.contexts.MBApplication
import com.syrino.android.features.events.api.RsvpResponse
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.models.EventPost

/** The event card's info section for [event]. */
class EventInfoComposite(val event: EventPost) {
    val model = EventInfoModel()

    // A button an answer: YES, MAYBE and NO send it, NONE takes the answer back.
    val rootView = LinearLayout(MBApplication.instance).apply {
        for (response in RsvpResponse.values()) addView(Button(context).apply {
            text = response.name
            setOnClickListener(if (response == RsvpResponse.NONE) ClickDispatcher(this@EventInfoComposite, 3)
                else View.OnClickListener { CallbackDispatcher(this@EventInfoComposite, 1).accept(null, response) })
        })
    }

    // The model's state version the view was last built from.
    var shownStateVersion = 0
        private set

    fun onPopulateView() {
        shownStateVersion = model.stateVersion
    }

    // The app itself handles no outside event link, so the link is handed on unhandled and opens in the browser.
    fun openEventLink(action: MNAction) {
        val unhandled: MNConsumer<Boolean> = EventPassConsumer(this, action, 0)
        unhandled.accept(false)
    }

    fun createEventLinkModel(action: MNAction) = EventLinkModel(action)

    fun rsvpController() = RsvpController()

    // The info row's tap: logged, the pass fetched afresh, then the event link opens and onDone runs.
    fun createAction(onDone: MNAction) = EventLinkModel(SwitchAction(this, MNAction { openEventLink(onDone) }, 0))
}
