package com.syrino.android.features.feed.components

import android.content.Context
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.features.feed.shared.FeedModel
import com.syrino.android.ui.components.todo.base.BaseComponent

/** A feed's list of cards. */
class FeedComponent(context: Context) : RecyclerView(context) {
    fun scrollToTop() = scrollToPosition(0)

    val model = FeedModel()

    // The model's empty state, shown while the feed has no cards.
    var emptyState: BaseComponent? = null
        private set

    fun refreshEmptyState() {
        emptyState = model.emptyStateComponent?.takeIf { (adapter?.itemCount ?: 0) == 0 }
        emptyState?.rootView?.layoutParams = FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, model.emptyStateAlignment)
    }
}
