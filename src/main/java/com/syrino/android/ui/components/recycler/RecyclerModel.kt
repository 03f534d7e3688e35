/*
 * Holds what RecyclerComponent reads when it renders, the adapter and layout manager, plus
 * scrolling and refresh flags.
 */
package com.syrino.android.ui.components.recycler

import androidx.recyclerview.widget.RecyclerView

/** How a recycler component behaves. */
class RecyclerModel {
    var enableNestedScrolling = false
    @JvmField var swipeToRefreshEnabled = true
    @JvmField var adapter: RecyclerView.Adapter<*>? = null
    @JvmField var layoutManager: RecyclerView.LayoutManager? = null

    fun setSwipeToRefreshEnabled(enabled: Boolean) {
        swipeToRefreshEnabled = enabled
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        this.adapter = adapter
    }

    fun setLayoutManager(layoutManager: RecyclerView.LayoutManager) {
        this.layoutManager = layoutManager
    }

    var itemCount = 0
}
