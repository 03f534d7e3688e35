package com.syrino.android.data.json

/** An event's pass: where the event is held outside the app. */
class EventPassData(val externalEventLink: String)
