package com.syrino.android.features.feed.screens

import com.syrino.android.app.models.spaces.api.FeedOwner

/** The filters and the sort a feed is asked for. */
class FeedQuery {
    val filterIds = mutableSetOf<Long>()
    var sortId: Long? = null

    // Keeps only what the owner still offers; the sort falls back to the owner's first.
    fun synchronize(owner: FeedOwner) {
        val feature = owner.feedFeature
        filterIds.retainAll(feature.feedFilters.map { it.id }.toSet())
        if (feature.feedSorts.none { it.id == sortId }) sortId = feature.feedSorts.firstOrNull()?.id
    }

    fun hasFilter(id: Long) = id in filterIds

    fun isSort(id: Long) = id == sortId
}
