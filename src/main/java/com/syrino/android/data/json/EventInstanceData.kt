package com.syrino.android.data.json

/** An occurrence of an event, as the backend gives it; startsAt in epoch milliseconds. */
class EventInstanceData(val event: EventData = EventData(0), val startsAt: Long = 0)
