package com.syrino.android.features.feed.cards.prompt.discovery

import com.syrino.android.features.feed.cards.prompt.FeedHost

/** A discovery card's state and the feed it sits in. */
class DiscoveryCardPromptModel(val feedHost: FeedHost)
