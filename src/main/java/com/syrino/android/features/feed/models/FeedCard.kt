package com.syrino.android.features.feed.models

import com.syrino.android.data.json.FeedData

/** A card in a feed. */
open class FeedCard(val id: String) {
    companion object {
        // A feed entry is shown as the card of its post.
        @JvmStatic
        fun createFromFeedData(data: FeedData): FeedCard = PostCard.create(data.post)
    }
}
