package com.syrino.android.features.feed.models

import com.syrino.android.data.json.PostData
import com.syrino.android.data.models.Event
import com.syrino.android.data.json.FeedData

/** A post that is an event; instanceIndex is the occurrence of a repeating event it shows. */
class EventCard(post: PostData, val event: Event) : PostCard(post) {
    val instanceIndex get() = event.instanceIndex
    val feedData = FeedData(post)
}
