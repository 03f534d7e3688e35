package com.syrino.android.features.feed.screens

import androidx.core.os.bundleOf
import com.syrino.android.data.json.PostData
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.ui.fragments.MBFragment

/** A post's detail screen: the post, scrolled to a comment or at one occurrence of an event when given. */
class PostDetailFragment : MBFragment() {
    fun currentPost() = (requireArguments().getSerializable("post_card") as PostCard).post

    companion object {
        @JvmStatic
        fun create(card: PostCard, scrollToCommentId: Long?, instanceIndex: Int?) = PostDetailFragment().apply {
            arguments = bundleOf("post_card" to card, "scroll_to_comment_id" to scrollToCommentId, "instance_index" to instanceIndex)
        }
    }

    var isCommentBusy = false
    // The comment the composer replies to, or the post.
    var replyTarget: Any? = null
        private set

    fun replyToComment(comment: Any?) {
        replyTarget = comment
    }

    fun replyToPost() {
        replyTarget = currentPost()
    }
}
