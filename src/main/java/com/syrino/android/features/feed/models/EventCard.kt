package com.syrino.android.features.feed.models

import com.syrino.android.data.json.PostData

/** An event's post; instanceIndex is the occurrence of a repeating event it shows. */
class EventCard(data: PostData, val instanceIndex: Int) : PostCard(data)
