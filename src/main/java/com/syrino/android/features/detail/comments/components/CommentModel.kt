package com.syrino.android.features.detail.comments.components

import com.syrino.android.features.content.shared.data.Comment

/** The comment a comment component shows. */
class CommentModel(val comment: Comment)
