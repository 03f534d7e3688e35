package com.syrino.android.features.detail.data

import com.syrino.android.features.content.shared.data.Comment

/** The "reply" row under a thread, or under the post itself when it has no target comment. */
class CommentReplyItem(val targetComment: Comment?) {
    val hasTargetComment get() = targetComment != null
    val targetCommentId get() = targetComment?.id
}
