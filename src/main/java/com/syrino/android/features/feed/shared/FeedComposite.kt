package com.syrino.android.features.feed.shared

import com.syrino.android.ui.components.recycler.RecyclerComponent
import com.syrino.android.ui.components.recycler.RecyclerModel

/** A feed's list and its state in [model]. */
class FeedComposite {
    val model = FeedModel()
    val recyclerComponent = RecyclerComponent(RecyclerModel())
}
