package com.syrino.android.data.json

/** A comment as the backend gives it, on the post postId. */
class CommentData(val id: Long, val postId: Long)
