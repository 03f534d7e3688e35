package com.syrino.android.features.feed.models

/** The cards of the member's feed. */
object Feed {
    val cards = ArrayList<FeedCard>()

    fun removeCard(card: FeedCard) {
        cards.remove(card)
    }
}
