package com.syrino.android.app.models.spaces

import app.callbacks2.CallbackDispatcher
import app.lambdas4.MultiActionConsumer
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.LiveSpaceData
import com.syrino.android.features.live.models.LiveSpace

/** A live space made from the backend's data. */
class LiveSpaceImpl(data: LiveSpaceData) : LiveSpace(data.transmitting, data.id) {
    init {
        hasViewers = data.hasViewers
        hasRemainingInvites = data.hasRemainingInvites
        name = data.name.orEmpty()
    }

    // Reads the live space again; onUpdated runs once it holds the new data.
    fun refresh(onUpdated: MNAction, onFailure: MNConsumer<Any?>) =
        NetworkPresenter.getLiveSpace(id, MultiActionConsumer(this, onUpdated, 7), CallbackDispatcher(6, onFailure))

    // Tells the network's members that the live space is on; a failure is logged, then handed to onFailure.
    fun sendPromotion(onSent: MNConsumer<Any>, onFailure: MNConsumer<Any?>) =
        NetworkPresenter.sendLiveSpacePromotion(id, onSent, MultiActionConsumer(this, onFailure, 6))

    companion object {
        @JvmStatic
        fun handleLiveSpaceData(liveSpace: LiveSpaceImpl, onUpdated: MNAction, data: LiveSpaceData) {
            liveSpace.hasViewers = data.hasViewers
            liveSpace.hasRemainingInvites = data.hasRemainingInvites
            onUpdated.run()
        }
    }
}
