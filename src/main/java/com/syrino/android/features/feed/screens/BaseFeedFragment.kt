package com.syrino.android.features.feed.screens

import com.syrino.android.contexts.MBApplication
import com.syrino.android.features.feed.components.FeedComponent
import com.syrino.android.ui.fragments.MBFragment

/** A screen with a feed that can be pulled to refresh. */
open class BaseFeedFragment : MBFragment() {
    var isRefreshing = false
    val feedComponent by lazy { FeedComponent(MBApplication.instance) }

    fun onRefreshComplete() {
        isRefreshing = false
    }
}
