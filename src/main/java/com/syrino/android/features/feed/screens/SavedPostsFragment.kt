/*
 * Builds a FeedComponent as the fragment's whole view and keeps it in feedComponent, so other code
 * can reach the feed once the view exists.
 */
package com.syrino.android.features.feed.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.lambda.adapters.DispatchingConsumer
import com.syrino.android.features.feed.components.FeedComponent
import com.syrino.android.ui.fragments.MBFragment

/** The member's saved posts; tapping its tab again scrolls to the top. */
class SavedPostsFragment : MBFragment() {
    /**
     * Set only in onCreateView; reading it before the view is created throws.
     */
    lateinit var feedComponent: FeedComponent
    val onTabReselected = DispatchingConsumer(this, 21)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FeedComponent(inflater.context).also { feedComponent = it }
}
