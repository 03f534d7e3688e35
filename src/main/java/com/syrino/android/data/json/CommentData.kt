package com.syrino.android.data.json

/** A comment as the backend gives it; a video comment's transcoding is predicted to end at predictedCompletionTime (epoch ms). */
class CommentData(val id: Long, val updatedAt: Long, val predictedCompletionTime: Long)
