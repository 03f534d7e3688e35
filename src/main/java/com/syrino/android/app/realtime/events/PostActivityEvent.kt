package com.syrino.android.app.realtime.events

import com.syrino.android.app.events.Event
import com.syrino.android.app.events.EventBus
import com.syrino.android.contexts.MBApplication
import kotlinx.coroutines.launch

/** Activity on a post, as the realtime connection reports it. */
class PostActivityEvent : Event() {
    var eventId: Long? = null

    // The post is an event's: the app-wide flow carries it to the screens showing that event.
    fun onEventActivity(id: Long) {
        eventId = id
        MBApplication.scope.launch { EventBus.send(this@PostActivityEvent) }
    }
}
