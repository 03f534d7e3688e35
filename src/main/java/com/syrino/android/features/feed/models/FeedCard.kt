package com.syrino.android.features.feed.models

/** A card in a feed. */
open class FeedCard(val id: String)
