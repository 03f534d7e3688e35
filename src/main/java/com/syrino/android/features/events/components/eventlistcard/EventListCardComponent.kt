package com.syrino.android.features.events.components.eventlistcard

/** An event card in a list. */
class EventListCardComponent(val model: EventListCardModel)
