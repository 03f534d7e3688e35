package com.syrino.android.features.feed.screens

import androidx.core.os.bundleOf
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.ui.fragments.MBFragment

/** A post's detail screen: the post, scrolled to a comment or at one occurrence of an event when given. */
class PostDetailFragment : MBFragment() {
    companion object {
        @JvmStatic
        fun create(card: PostCard, scrollToCommentId: Long?, instanceIndex: Int?) = PostDetailFragment().apply {
            arguments = bundleOf("post_card" to card, "scroll_to_comment_id" to scrollToCommentId, "instance_index" to instanceIndex)
        }
    }
}
