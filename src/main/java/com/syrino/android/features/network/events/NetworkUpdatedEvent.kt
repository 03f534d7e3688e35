package com.syrino.android.features.network.events

import com.syrino.android.app.events.Event

/** The current network's data changed. */
class NetworkUpdatedEvent : Event()
