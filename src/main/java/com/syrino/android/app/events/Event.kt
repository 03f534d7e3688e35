package com.syrino.android.app.events

/** Something that happened in the app; sent on EventBus. */
open class Event
