package com.syrino.android.features.feed.models

/** The cards the feeds have loaded, by card id, so every screen shows the same card for a post. */
object Feed {
    val cards = mutableMapOf<String, FeedCard>()

    // With overwrite false a card already stored under the same id is kept.
    @JvmStatic
    fun storeCard(card: PostCard, overwrite: Boolean) {
        if (overwrite) cards[card.id] = card else cards.putIfAbsent(card.id, card)
    }

    fun findPostCard(postId: Long) = cards[postId.toString()] as? PostCard

    fun removeCard(card: FeedCard) {
        cards.remove(card.id)
    }
}
