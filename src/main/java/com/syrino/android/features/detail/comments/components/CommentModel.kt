package com.syrino.android.features.detail.comments.components

import com.syrino.android.features.content.shared.data.Comment

/** A comment's row under a post. */
class CommentModel(val comment: Comment)
