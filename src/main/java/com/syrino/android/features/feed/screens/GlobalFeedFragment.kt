package com.syrino.android.features.feed.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.lambda.adapters.DispatchingConsumer
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.features.feed.components.FeedComponent
import com.syrino.android.ui.fragments.MBFragment

/** The network's home feed; tapping its tab again scrolls up, or at the top opens the space's about popup. */
class GlobalFeedFragment : MBFragment() {
    lateinit var feedComponent: FeedComponent
    var primarySpaceContext = FlexSpace.EMPTY
    val onTabReselected = DispatchingConsumer(this, 17)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FeedComponent(inflater.context).also { feedComponent = it }
}
