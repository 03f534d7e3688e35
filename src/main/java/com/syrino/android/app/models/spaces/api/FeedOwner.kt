package com.syrino.android.app.models.spaces.api

import com.syrino.android.app.models.spaces.features.SpaceFeedFeature

/** What has a feed: the network or a space. */
interface FeedOwner {
    val feedFeature: SpaceFeedFeature
}
