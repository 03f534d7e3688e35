package com.syrino.android.features.feed.shared

/** A feed's list and its state in [model]. */
class FeedComposite {
    val model = FeedModel()
}
