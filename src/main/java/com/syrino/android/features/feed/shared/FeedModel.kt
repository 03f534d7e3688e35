package com.syrino.android.features.feed.shared

import com.syrino.android.app.callbacks.MNConsumer

/** A feed's state; onScrolledFromTop hears how far the list has scrolled from its top. */
class FeedModel {
    var onScrolledFromTop: MNConsumer<Int>? = null

    fun signalOnScrolledFromTop(offset: Int) {
        onScrolledFromTop?.accept(offset)
    }
}
