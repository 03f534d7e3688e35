package com.syrino.android.app.models.spaces.api

import app.actions3.CallbackAction
import com.syrino.android.app.network.NetworkPresenter
import timber.log.Timber
import java.io.Serializable

/** A space's events: marks new ones seen and learns whether one is live. */
class SpaceEventFeature(private val spaceId: Long) : Serializable {
    var hasLiveEvents = false

    fun markNewEvents() = NetworkPresenter.markNewEventsSeen(spaceId, CallbackAction(12), { Timber.e(it) })

    fun checkForLiveEvents() =
        NetworkPresenter.getLiveEvents(spaceId, { hasLiveEvents = it.size() > 0 }, { hasLiveEvents = false })
}
