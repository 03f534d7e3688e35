package com.syrino.android.features.feed.models

import com.syrino.android.data.json.PostData
import com.syrino.android.data.models.User

/** A post as the feed shows it. */
class PostCard(val data: PostData) {
    // Members edit their own posts.
    val canCurrentUserEdit get() = data.authorId == User.current().id

    companion object {
        @JvmStatic
        fun create(data: PostData) = PostCard(data)
    }
}
