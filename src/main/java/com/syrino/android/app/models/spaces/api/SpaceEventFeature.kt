package com.syrino.android.app.models.spaces.api

import com.syrino.android.app.network.NetworkPresenter
import timber.log.Timber

/** A space's events: marks new ones seen and learns whether one is live. */
class SpaceEventFeature(private val spaceId: Long) : java.io.Serializable {
    var hasLiveEvents = false

    fun markNewEvents() = NetworkPresenter.markNewEventsSeen(spaceId, {}, { Timber.e(it) })

    fun checkForLiveEvents() =
        NetworkPresenter.getLiveEvents(spaceId, { hasLiveEvents = it.size() > 0 }, { hasLiveEvents = false })
}
