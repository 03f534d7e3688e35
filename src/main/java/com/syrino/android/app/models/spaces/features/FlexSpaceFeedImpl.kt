package com.syrino.android.app.models.spaces.features

import app.callbacks2.CallbackDispatcher
import app.consumers.FeedIndicatorConsumer
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.NetworkPresenter

/** The feed of a space: parentId is the space's id and data the space's own data. */
class FlexSpaceFeedImpl(val parentId: Long, val data: Any) {
    // Fetches the feed's cards (or the error) for consumer, recording the first ones as last seen.
    fun fetch(consumer: MNConsumer<Any?>) = NetworkPresenter.getFeed(parentId,
        CallbackDispatcher(28, FeedIndicatorConsumer(this, consumer, 0)), FeedIndicatorConsumer(this, consumer, 1))
}
