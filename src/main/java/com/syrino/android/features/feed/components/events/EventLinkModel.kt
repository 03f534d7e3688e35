package com.syrino.android.features.feed.components.events

import com.syrino.android.app.callbacks.MNAction

/** The event card's link row and what a tap on it runs. */
class EventLinkModel(val action: MNAction)
