package com.syrino.android.app.navigation.commands

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.network.CommandError
import com.syrino.android.ui.utils.DialogUtil

/** A navigation to a space. */
open class FlexSpaceNavigationCommand(
    val spaceId: Long,
    command: MNAction,
    onError: MNConsumer<CommandError> = MNConsumer { DialogUtil.showError(it) },
    includeLoading: Boolean = false,
) : NavigationCommand(command, onError, includeLoading) {
    // The network's own space is what the main tab shows.
    fun shouldBeHandledByMainTab() = spaceId == Network.current().id
}
