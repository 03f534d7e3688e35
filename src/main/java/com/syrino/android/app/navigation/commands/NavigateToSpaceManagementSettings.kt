package com.syrino.android.app.navigation.commands

import app.dispatch2.ActionConsumer
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.network.NetworkPresenter

/** Opens a space's management settings once the space is fetched, then runs onSuccess. */
class NavigateToSpaceManagementSettings(spaceId: Long, val onSuccess: MNAction, includeLoading: Boolean = false) :
    FlexSpaceNavigationCommand(spaceId, MNAction {}, includeLoading = includeLoading) {
    override val command = MNAction { NetworkPresenter.getOwnableSpace(spaceId, ActionConsumer(this, 5), ActionConsumer(this, 10)) }
}
