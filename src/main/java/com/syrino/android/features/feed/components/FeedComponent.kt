package com.syrino.android.features.feed.components

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/** A feed's list of cards. */
class FeedComponent(context: Context) : RecyclerView(context) {
    fun scrollToTop() = scrollToPosition(0)
}
