package com.syrino.android.features.feed.shared

import app.callbacks.SwitchConsumer
import com.syrino.android.ui.components.recycler.ComponentAdapter
import com.syrino.android.ui.components.recycler.RecyclerComponent
import com.syrino.android.ui.components.recycler.RecyclerModel

/** A feed's list, the adapter that fills it, and its state in [model]. */
class FeedComposite {
    val model = FeedModel()
    val recyclerComponent = RecyclerComponent(RecyclerModel())
    lateinit var componentAdapter: ComponentAdapter

    // Pull to refresh: the feed loads anew.
    fun refresh() = SwitchConsumer(recyclerComponent, this, 21).accept(recyclerComponent.model)
}
