package com.syrino.android.features.network.presenters.network.pusher.events

import com.syrino.android.app.managers.AppSession
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.network.NetworkPresenter
import kotlinx.coroutines.CoroutineScope

/** Hears the network's pushed events in [scope]; a network update reloads the session's network. */
class NetworkPusherEventListener(val scope: CoroutineScope) {
    suspend fun handleNetworkUpdate() {
        AppSession.network = Network(NetworkPresenter.getNetwork(Network.current().id))
    }
}
