package com.syrino.android.features.feed.models

/** An event's post; instanceIndex is the occurrence of a repeating event it shows. */
class EventCard(id: String, shareUrl: String, val instanceIndex: Int) : PostCard(id, shareUrl)
