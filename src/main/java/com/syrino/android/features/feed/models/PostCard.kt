package com.syrino.android.features.feed.models

import com.syrino.android.data.json.PostData
import com.syrino.android.data.models.User

/** A post as the feed shows it; shareUrl is its public link. */
open class PostCard(val data: PostData) : FeedCard(data.id.toString()) {
    val shareUrl get() = data.shareUrl

    // Members edit their own posts.
    val canCurrentUserEdit get() = data.authorId == User.current().id

    companion object {
        @JvmStatic
        fun create(data: PostData) = PostCard(data)
    }
}
