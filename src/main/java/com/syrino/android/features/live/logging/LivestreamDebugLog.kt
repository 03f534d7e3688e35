package com.syrino.android.features.live.logging

import com.syrino.android.app.network.NetworkPresenter

/** Sends a live space's debug entries to the backend's log. */
object LivestreamDebugLog {
    fun toLivestreamDebug(liveSpaceId: Long, body: Any) =
        NetworkPresenter.postLivestreamLog("$liveSpaceId: ${body.javaClass.simpleName}")
}
