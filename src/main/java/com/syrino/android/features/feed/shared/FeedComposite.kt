package com.syrino.android.features.feed.shared

import app.callbacks.SwitchConsumer
import com.syrino.android.ui.components.recycler.ComponentAdapter
import com.syrino.android.ui.components.recycler.RecyclerComponent

/** A feed: its list and the adapter that fills it. */
class FeedComposite(val recyclerComponent: RecyclerComponent, val componentAdapter: ComponentAdapter) {
    // Pull to refresh: the feed loads anew.
    fun refresh() = SwitchConsumer(recyclerComponent, this, 21).accept(recyclerComponent.model)
}
