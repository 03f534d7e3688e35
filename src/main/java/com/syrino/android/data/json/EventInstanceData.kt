package com.syrino.android.data.json

/** An occurrence of an event, as the backend gives it. */
class EventInstanceData(val event: EventData = EventData(0))
