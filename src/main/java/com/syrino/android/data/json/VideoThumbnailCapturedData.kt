package com.syrino.android.data.json

import app.callbacks.DispatchCallback

/** Realtime: a video's thumbnail is ready; onReceived updates the cards showing the video. */
class VideoThumbnailCapturedData(val externalAssetId: String, val thumbnailUrl: String?) {
    val onReceived = DispatchCallback(this, 23)
}
