package com.syrino.android.app.navigation.deeplink

import com.syrino.android.app.callbacks.MNConsumer
import android.net.Uri
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.navigation.commands.NavigationCommand
import com.syrino.android.data.constants.DeepLinkState
import com.syrino.android.features.webui.WebUiFragment
import com.syrino.android.utils.sendNavigationCommand

/** Deep links: one that arrives before the app can open it waits as pending. */
object DeepLinkManager {
    var pendingDeepLinkContext: DeepLinkContext? = null

    private var state = DeepLinkState.READY

    fun setState(state: DeepLinkState) {
        this.state = state
    }

    // Opens the link's page in the app.
    fun handleLink(link: String, fromNotification: Boolean = false, includeLoading: Boolean = false, clearPending: Boolean = false) {
        if (clearPending) pendingDeepLinkContext = null
        processDeepLinkContext(DeepLinkContext(NavigationCommand(MNAction { WebUiFragment.create(Uri.parse(link).path ?: "/").show() }, includeLoading = includeLoading)))
    }

    fun processDeepLinkContext(context: DeepLinkContext) {
        pendingDeepLinkContext = null
        context.command?.let { sendNavigationCommand(it) }
    }

    // Opens the link, then runs onHandled.
    fun handleLink(link: String, fromNotification: Boolean, onHandled: MNAction) {
        handleLink(link, fromNotification)
        onHandled.run()
    }

    fun handleLink(link: String, fromNotification: Boolean, includeLoading: Boolean) = handleLink(link, fromNotification, includeLoading, false)

    // A link from a Branch session: fromBranch changes nothing else.
    fun handleLink(link: String, fromNotification: Boolean, includeLoading: Boolean, clearPending: Boolean, fromBranch: Boolean) =
        handleLink(link, fromNotification, includeLoading, clearPending)
}
