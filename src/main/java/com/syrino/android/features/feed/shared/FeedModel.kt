package com.syrino.android.features.feed.shared

import android.view.Gravity
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.ui.components.todo.base.BaseComponent

/** A feed's state; onScrolledFromTop hears how far the list has scrolled from its top. */
class FeedModel {
    var onScrolledFromTop: MNConsumer<Int>? = null

    fun signalOnScrolledFromTop(offset: Int) {
        onScrolledFromTop?.accept(offset)
    }

    // Has the feed show the model's changes.
    var onDirty: MNAction? = null

    fun markDirty() {
        onDirty?.run()
    }

    // What the feed shows, and where, while it has no posts.
    var emptyStateComponent: BaseComponent? = null
        private set
    var emptyStateAlignment = Gravity.CENTER
        private set

    fun setEmptyStateComponent(component: BaseComponent) {
        emptyStateComponent = component
    }

    fun setEmptyStateAlignment(alignment: Int) {
        emptyStateAlignment = alignment
    }
}
