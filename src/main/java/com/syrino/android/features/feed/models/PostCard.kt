package com.syrino.android.features.feed.models

import com.syrino.android.data.json.PostData
import java.io.Serializable

/** A post in a feed. */
open class PostCard(val post: PostData) : Serializable {
    val postId get() = post.id

    // The post's type as members read it: "event", "post" ...
    val postTypeFriendly get() = post.type.replace('_', ' ')

    val postTypePluralFriendly get() = postTypeFriendly + "s"
}
