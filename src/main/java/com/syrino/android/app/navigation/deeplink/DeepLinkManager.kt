package com.syrino.android.app.navigation.deeplink

import com.syrino.android.app.callbacks.MNConsumer
import android.net.Uri
import app.callbacks.CallbackDispatcher
import app.deeplink.ActionConsumer
import app.deeplink.SpaceResultConsumer
import app.payments.BundleNavigationCallback
import com.syrino.android.features.payments.PlanAboutLauncher
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.contexts.MBApplication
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

    // Opens the link's page in the app: a referral link shares the member's own (failing, a toast), a bundle link opens the bundle's About page, a space link the space, an invite link reads its invite first.
    fun handleLink(link: String, fromNotification: Boolean = false, includeLoading: Boolean = false, clearPending: Boolean = false) {
        if (clearPending) pendingDeepLinkContext = null
        val uri = Uri.parse(link)
        val context = DeepLinkContext(0, uri.queryParameterNames.associateWith { uri.getQueryParameter(it)!! },
            NavigationCommand(MNAction { WebUiFragment.create(uri.path ?: "/").show() }, includeLoading = includeLoading))
        val spaceId = uri.path?.removePrefix("/spaces/")?.toLongOrNull()
        if (uri.path == "/referral") NetworkPresenter.getReferralLink(ActionConsumer(context, MBApplication.mainActivity, 1), app.callbacks3.ActionConsumer(25))
        else if (uri.pathSegments.firstOrNull() == "bundles") PlanAboutLauncher.BundleNavigationBuilder().let {
            NetworkPresenter.getBundle(MBApplication.mainActivity, uri.lastPathSegment!!.toLong(), null, ActionConsumer(it, BundleNavigationCallback(it), 17), app.callbacks3.ActionConsumer(23))
        }
        else if (spaceId != null) SpaceResultConsumer(context).fetch(spaceId)
        else if (context.inviteTokenParam != null) CallbackDispatcher(context, 28).accept(MNAction { processDeepLinkContext(context) }, app.callbacks3.ActionConsumer(28))
        else processDeepLinkContext(context)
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
