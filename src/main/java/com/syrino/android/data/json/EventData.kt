package com.syrino.android.data.json

/** A post that is an event, as the backend gives it. */
class EventData(id: Long, spaceId: Long = 0, authorId: Long = 0, shareUrl: String = "") :
    PostData(id, "event", spaceId, authorId, shareUrl)
