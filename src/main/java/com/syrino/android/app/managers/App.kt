package com.syrino.android.app.managers

import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.presenters.utils.SubscriptionHandler
import androidx.fragment.app.FragmentManager
import com.syrino.android.app.network.CommandError
import com.syrino.android.contexts.MBApplication
import com.syrino.android.ui.utils.DialogUtil

/** The app's start and end. */
object App {
    // Enters the network's main screen, closing the screens above it; reload loads the session and drawer anew.
    fun launchAppCore(reload: Boolean) {
        val activity = MBApplication.mainActivity
        activity.supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        if (reload) AppSession.load({ activity.refreshDrawer() }, { DialogUtil.showError(it) })
    }

    // The app cannot go on: the reason is shown, and the app closes once it is seen.
    fun beginTerminalFailure(reason: String = CommandError.genericError().message!!) {
        DialogUtil.showError(CommandError(reason)) { MBApplication.mainActivity.finish() }
    }

    // Ends the session on the backend and here, then starts onboarding anew; a failure goes to onFailure.
    fun signOut(handler: SubscriptionHandler, onFailure: MNConsumer<CommandError>) = NetworkPresenter.signOut(handler, {
        AppSession.user = null
        AppSession.setUserToken(null)
        ExternalOnboarding.navigator.beginStrategy(ExternalOnboardingStrategy.LAUNCH_MULTI_TENANT)
    }, onFailure)
}
