package com.syrino.android.features.feed.screens

import com.syrino.android.ui.fragments.MBFragment

/** A screen with a feed that can be pulled to refresh. */
open class BaseFeedFragment : MBFragment() {
    var isRefreshing = false

    fun onRefreshComplete() {
        isRefreshing = false
    }
}
