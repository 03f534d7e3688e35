package com.syrino.android.features.feed.cards.prompt.advertisement

/** An advertisement card in a feed. */
class AdvertisementPromptComponent(val model: AdvertisementPromptModel)
