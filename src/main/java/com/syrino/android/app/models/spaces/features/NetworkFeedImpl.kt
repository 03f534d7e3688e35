package com.syrino.android.app.models.spaces.features

import app.callbacks2.CallbackDispatcher
import app.lambdas4.MultiActionConsumer
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.NetworkPresenter

/** The network's own feed: parentId is the network's id. */
class NetworkFeedImpl(val parentId: Long) {
    // The ids of the feed's top cards as last fetched.
    val remoteTopFeedIds = mutableListOf<String>()

    // Fetches the feed's cards (or the error) for consumer, keeping the first ones' ids.
    fun fetch(consumer: MNConsumer<Any?>) =
        NetworkPresenter.getFeed(parentId, CallbackDispatcher(28, MultiActionConsumer(this, consumer, 21)), CallbackDispatcher(1, consumer))
}
