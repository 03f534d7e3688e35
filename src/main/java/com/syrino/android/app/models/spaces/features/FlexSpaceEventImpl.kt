package com.syrino.android.app.models.spaces.features

import app.lambdas4.MultiActionConsumer
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.NetworkPresenter

/** The events feature of a space: parentId is the space's id. */
class FlexSpaceEventImpl(val parentId: Long) {
    // Fetches the space's next event for the indicators; onDone runs after, onFailure hears the error.
    fun fetchUpcomingEvent(onDone: MNAction, onFailure: MNConsumer<Any?>) =
        NetworkPresenter.getUpcomingEventInstances(parentId, MultiActionConsumer(onDone, this, 19), MultiActionConsumer(this, onFailure, 20))
}
