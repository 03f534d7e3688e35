package com.syrino.android.features.feed.screens

import com.syrino.android.features.content.shared.data.Comment
import androidx.core.os.bundleOf
import com.syrino.android.data.json.PostData
import com.syrino.android.ui.fragments.MBFragment

/** A post's detail screen, with its comments. */
class PostDetailFragment : MBFragment() {
    fun currentPost() = requireArguments().getSerializable("post") as PostData

    companion object {
        @JvmStatic
        fun create(post: PostData) = PostDetailFragment().apply { arguments = bundleOf("post" to post) }
    }

    var isCommentBusy = false
    // The comment the composer replies to, or the post.
    var replyTarget: Any? = null
        private set

    fun replyToComment(comment: Comment?) {
        replyTarget = comment
    }

    fun replyToPost() {
        replyTarget = currentPost()
    }
}
