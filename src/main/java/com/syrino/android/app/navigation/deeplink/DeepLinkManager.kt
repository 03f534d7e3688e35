package com.syrino.android.app.navigation.deeplink

import com.syrino.android.utils.sendNavigationCommand

/** Deep links: one that arrives before the app can open it waits as pending. */
object DeepLinkManager {
    var pendingDeepLinkContext: DeepLinkContext? = null

    fun processDeepLinkContext(context: DeepLinkContext) {
        pendingDeepLinkContext = null
        context.command?.let { sendNavigationCommand(it) }
    }
}
