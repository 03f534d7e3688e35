/*
 * Keeps the loaded items of one space's feed. The success callback passed to getFeed and
 * handleLoadedItems each replace items, and handleLoadedItems also completes the waiting page with
 * the same list.
 */
package com.syrino.android.features.feed.models

import app.callbacks3.ActionConsumer
import kotlinx.coroutines.CompletableDeferred
import app.callbacks.DispatchCallback
import app.callbacks2.CallbackDispatcher
import com.syrino.android.app.network.NetworkPresenter

/** One space's feed as loaded; refresh reloads it. */
class FeedInstance(val spaceId: Long) {
    var items: List<*> = emptyList<Any>()
    val refresh = DispatchCallback(this, 25)

    companion object {
        @JvmStatic
        fun refreshFeed(instance: FeedInstance) =
            NetworkPresenter.getFeed(instance.spaceId, CallbackDispatcher(25) { instance.items = it as List<*> }, ActionConsumer(8))

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun handleLoadedItems(instance: FeedInstance, page: CompletableDeferred<*>, items: List<*>) {
            // Items are stored before the deferred completes, so code resumed by it already sees
            // the new items.
            instance.items = items
            (page as CompletableDeferred<Any?>).complete(items)
        }
    }
}
