package com.syrino.android.features.content.shared.data

import com.syrino.android.data.json.UserData

/** A comment on a post, by its creator. */
class Comment(val id: Long, val creator: UserData) {
    // A video comment is processing until its video is transcoded.
    var isVideoProcessing = false
}
