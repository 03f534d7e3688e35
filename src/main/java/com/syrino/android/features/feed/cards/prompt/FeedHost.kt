package com.syrino.android.features.feed.cards.prompt

/** The feed a prompt card sits in: whether the feed takes the card's scroll gestures. */
class FeedHost {
    var isHostScrollIntercept = true
        private set

    fun toggleHostScrollIntercept(intercept: Boolean) {
        isHostScrollIntercept = intercept
    }
}
