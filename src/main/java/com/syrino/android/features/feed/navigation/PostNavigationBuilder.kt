package com.syrino.android.features.feed.navigation

import com.syrino.android.features.feed.models.PostCard

/** Builds the way to a post: the card to open. */
class PostNavigationBuilder {
    var postCard: PostCard? = null
}
