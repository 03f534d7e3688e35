package com.syrino.android.app.events

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** The one app-wide event flow: screens collect events, and senders send them. */
object EventBus {
    private val flow = MutableSharedFlow<Event>(extraBufferCapacity = 64)

    val events: SharedFlow<Event> = flow

    suspend fun send(event: Event) = flow.emit(event)
}
