package com.syrino.android.features.feed.cards.prompt.advertisement

import com.syrino.android.features.feed.cards.prompt.FeedHost

/** An advertisement card's state and the feed it sits in. */
class AdvertisementPromptModel(val feedHost: FeedHost)
