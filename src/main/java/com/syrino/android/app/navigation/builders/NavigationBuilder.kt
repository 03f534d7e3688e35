package com.syrino.android.app.navigation.builders

import app.dispatch2.ActionConsumer
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError

/** Builds a navigation: the action it runs, and whether the loading dialog shows meanwhile. */
class NavigationBuilder {
    var action: MNAction? = null
    var showLoading = false

    // Hears a failed navigation; with no handler, the error shows in a dialog.
    var errorHandler: MNConsumer<CommandError>? = null
    val onError = ActionConsumer(this, 9)
}
