package com.syrino.android.features.feed.models

/** A post in a feed; shareUrl is its public link. */
open class PostCard(id: String, val shareUrl: String) : FeedCard(id)
