package com.syrino.android.features.content.shared.data

import com.syrino.android.data.json.UserData
import java.io.Serializable

/** A comment on a post, by its creator. */
class Comment(val id: Long, val creator: UserData) : Serializable {
    // A video comment is processing until its video is transcoded.
    var isVideoProcessing = false
    var updatedAt = 0L
    // A video comment's transcoding is predicted to end then (epoch ms).
    var predictedCompletionTime = 0L
}
