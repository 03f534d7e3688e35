package com.syrino.android.features.feed.models

import com.syrino.android.data.json.PostData
import com.syrino.android.data.models.Event

/** A post that is an event. */
class EventCard(post: PostData, val event: Event) : PostCard(post)
