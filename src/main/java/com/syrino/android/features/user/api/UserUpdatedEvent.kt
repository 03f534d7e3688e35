package com.syrino.android.features.user.api

import com.syrino.android.app.events.Event

/** The signed-in member's profile changed. */
class UserUpdatedEvent : Event()
