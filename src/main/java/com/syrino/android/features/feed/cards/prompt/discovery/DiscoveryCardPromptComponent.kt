package com.syrino.android.features.feed.cards.prompt.discovery

import app.dispatch2.ActionConsumer

/** A discovery card in a feed; while the card scrolls its own items, the feed does not take the gesture. */
class DiscoveryCardPromptComponent(val model: DiscoveryCardPromptModel) {
    // Hears whether the card's own list is being scrolled.
    val onCardScrolling = ActionConsumer(this, 6)
}
