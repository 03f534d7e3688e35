package com.syrino.android.data.json

import app.callbacks.DispatchCallback

/** Realtime: a post's video finished transcoding with assetStatus; onReceived updates the post's card. */
class VideoTranscodingFinishedData(val postId: Long, val creatorId: Long, val assetStatus: String) {
    val onReceived = DispatchCallback(this, 24)
}
