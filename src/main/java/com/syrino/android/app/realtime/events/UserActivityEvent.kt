package com.syrino.android.app.realtime.events

import com.syrino.android.app.events.EventBus
import com.syrino.android.contexts.MBApplication

/** A user-activity message from the realtime channel; what it reports is posted on the app's event bus. */
class UserActivityEvent {
    val bus = EventBus

    // Where the work that this event starts runs.
    val scope = MBApplication.scope
}
