package com.syrino.android.app.models.spaces.features

import app.consumers.SwitchCallbackConsumer
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.FeedOptionData

/** A space's feed: whether it holds activity the member has not seen yet. */
class SpaceFeedFeature(val spaceId: Long) {
    var hasNewActivity = false
        private set

    fun checkFeedForNewActivity() =
        NetworkPresenter.getFeedActivity(spaceId, { hasNewActivity = it.hasNewActivity }, SwitchCallbackConsumer(10))

    // The filters and sorts the feed offers, in server order.
    var feedFilters = listOf<FeedOptionData>()
    var feedSorts = listOf<FeedOptionData>()

    fun hasFeedFilters() = feedFilters.isNotEmpty()

    fun hasFeedSorts() = feedSorts.isNotEmpty()
}
