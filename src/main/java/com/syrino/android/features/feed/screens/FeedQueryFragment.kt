package com.syrino.android.features.feed.screens

import com.syrino.android.app.models.spaces.api.FeedOwner
import com.syrino.android.ui.components.CheckboxGroup
import com.syrino.android.ui.components.ContainerComponent
import com.syrino.android.ui.fragments.MBFragment

/** Picks the filters and the sort of a feed, one checkbox section each. */
class FeedQueryFragment(val feedOwner: FeedOwner) : MBFragment() {
    val feedQuery = FeedQuery()
    val filterSection = ContainerComponent()
    val sortSection = ContainerComponent()
    var filterGroup: CheckboxGroup? = null
    var sortGroup: CheckboxGroup? = null

    fun refreshLayout() {
        view?.requestLayout()
    }
}
