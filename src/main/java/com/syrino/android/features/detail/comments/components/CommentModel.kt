package com.syrino.android.features.detail.comments.components

import com.syrino.android.data.json.CommentData

/** A comment component's state: its comment. */
class CommentModel(val comment: CommentData)
