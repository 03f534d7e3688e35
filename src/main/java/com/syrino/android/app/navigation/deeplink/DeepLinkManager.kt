package com.syrino.android.app.navigation.deeplink

import com.syrino.android.data.constants.DeepLinkState
import com.syrino.android.utils.sendNavigationCommand

/** Deep links: one that arrives before the app can open it waits as pending. */
object DeepLinkManager {
    var pendingDeepLinkContext: DeepLinkContext? = null

    private var state = DeepLinkState.READY

    fun setState(state: DeepLinkState) {
        this.state = state
    }

    fun processDeepLinkContext(context: DeepLinkContext) {
        pendingDeepLinkContext = null
        context.command?.let { sendNavigationCommand(it) }
    }
}
