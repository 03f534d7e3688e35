package com.syrino.android.ui.components.recycler

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A list in a screen's body, built from its model when the screen adds it. */
class RecyclerComponent(val model: RecyclerModel) {
    lateinit var recycler: RecyclerView
        private set
    var isRefreshing = false
        private set

    fun toggleRecyclerRefreshing(refreshing: Boolean) {
        isRefreshing = refreshing
    }

    fun render(context: Context): View {
        recycler = RecyclerView(context).apply {
            layoutManager = model.layoutManager
            adapter = model.adapter
        }
        return recycler
    }

    // Whether the list takes touches for its own scrolling.
    var interceptsTouch = true
        private set

    fun toggleTouchIntercept(intercept: Boolean) {
        interceptsTouch = intercept
    }
}
