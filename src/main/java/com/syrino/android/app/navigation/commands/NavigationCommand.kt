package com.syrino.android.app.navigation.commands

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import app.actions4.SwitchConsumer

/**
 * A navigation that MainActivity runs: command does it, onError hears a failure (an error dialog unless
 * the sender says otherwise), and includeLoading shows the loading dialog until it runs.
 */
open class NavigationCommand(
    open val command: MNAction,
    val onError: MNConsumer<CommandError> = SwitchConsumer(25),
    val includeLoading: Boolean = false,
)
