package com.syrino.android.features.feed.shared

import com.syrino.android.ui.components.recycler.RecyclerComponent

/** A feed's list, refreshed by pulling it down. */
class FeedComposite(val recyclerComponent: RecyclerComponent)
