package com.syrino.android.data.json

/** A comment as the backend gives it, on the post postId; a video comment's transcoding is predicted to end at predictedCompletionTime (epoch ms). */
class CommentData(val id: Long, val postId: Long) {
    var updatedAt = 0L
    var predictedCompletionTime = 0L
}
