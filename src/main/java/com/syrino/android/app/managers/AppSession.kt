package com.syrino.android.app.managers

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.models.User
import com.syrino.android.features.onboarding.external.data.ExternalUserCredentials
import com.syrino.android.features.onboarding.external.models.ExternalMembershipStatus
import com.syrino.android.presenters.utils.SubscriptionHandler

/** The signed-in member and their network, as the backend gives them. */
object AppSession {
    var user: User? = null
    var network: Network? = null
    val membershipStatus = ExternalMembershipStatus()

    // The network that onboarding signs in or up to, before it is the session's own.
    var intermediate: Network? = null
        private set

    fun setIntermediateNetwork(network: Network) {
        intermediate = network
    }

    // Loads the member, then the member's network.
    fun load(onLoaded: MNAction, onFailure: MNConsumer<CommandError>) {
        NetworkPresenter.getMe({ userData ->
            NetworkPresenter.getNetwork(userData.networkId, { networkData ->
                user = User(userData)
                network = Network(networkData)
                onLoaded.run()
            }, onFailure)
        }, onFailure)
    }

    // Signs in with the onboarding credentials, then loads the session.
    fun intermediateSignIn(handler: SubscriptionHandler, credentials: ExternalUserCredentials, onResult: MNConsumer<AppSessionResult>) {
        val onFailure = MNConsumer<CommandError> { onResult.accept(AppSessionResult.generalFailure(it)) }
        NetworkPresenter.signIn(credentials.email, credentials.password, {
            load({ onResult.accept(AppSessionResult.success()) }, onFailure)
        }, onFailure)
    }
}
