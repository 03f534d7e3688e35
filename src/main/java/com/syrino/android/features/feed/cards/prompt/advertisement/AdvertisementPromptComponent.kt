package com.syrino.android.features.feed.cards.prompt.advertisement

import app.dispatch2.ActionConsumer

/** An advertisement card in a feed. */
class AdvertisementPromptComponent(val model: AdvertisementPromptModel) {
    // Hears the direction (ScrollDirection) the card is scrolled in.
    val onScroll = ActionConsumer(this, 3)
}
