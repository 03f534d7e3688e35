package com.syrino.android.app.managers

import app.callbacks.SwitchingConsumer
import app.dispatch4.SwitchedLambda
import app.handlers.ActionDispatcher
import app.lambdas4.ConsumerAdapter
import app.lambdas4.NetworkRefreshRunnable
import app.lambdas4.MultiActionConsumer
import androidx.fragment.app.FragmentManager
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.contexts.MBApplication
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy
import com.syrino.android.ui.utils.DialogUtil
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.data.json.NetworkData
import kotlin.jvm.internal.Ref
import app.deeplink.DeferredAction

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

    // Makes the saved network networkId the current one and enters its main screen; a failed load goes to onFailure.
    fun switchToNetwork(handler: Any, networkId: Long, onFailure: MNConsumer<CommandError>) {
        val fetched = Ref.ObjectRef<NetworkData>()
        val onFetched = MNConsumer<NetworkData> {
            AppSession.network = Network(it)
            launchAppCore(false)
        }
        NetworkPresenter.getNetwork(networkId, MultiActionConsumer(fetched, SwitchedLambda(DeferredAction(onFetched, fetched, 22), 10), 0), onFailure)
    }

    // Ends the session on the backend and forgets the member, then starts onboarding anew; callback hears whether it
    // succeeded (a failure is shown).
    fun signOut(handler: SubscriptionHandler, callback: MNConsumer<Boolean>) {
        NetworkPresenter.signOut({
            AppSession.setUserToken(null)
            AppSession.user = null
            ExternalOnboarding.navigator.beginStrategy(ExternalOnboardingStrategy.LAUNCH_MULTI_TENANT)
            callback.accept(true)
        }, SwitchingConsumer(23, callback as MNConsumer<Any?>))
    }

    // Loads the network anew, then (stage 2) the member (with the spinner up when showLoading; a failed
    // network skips the member), then the drawer; callback hears whether it worked.
    fun refresh(handler: Any, callback: MNConsumer<Boolean>, showLoading: Boolean, reloadUser: Boolean, reloadNetwork: Boolean, refreshDrawer: Boolean) {
        if (!reloadUser && !reloadNetwork) return callback.accept(true)
        if (showLoading) LoadingDialog.showDark()
        val done = MNConsumer<AppSessionResult> {
            LoadingDialog.close()
            if (refreshDrawer && it.isSuccess) MBApplication.mainActivity.refreshDrawer()
            callback.accept(it.isSuccess)
        }
        // The member's reload keeps the token; the end sets the state and tells the app.
        val stage2 = ConsumerAdapter(16, done as MNConsumer<Any?>).let { ActionDispatcher(NetworkRefreshRunnable(ConsumerAdapter(18, it)), it, 27) }
        NetworkPresenter.getNetwork(Network.current().id, {
            AppSession.network = Network(it)
            stage2.accept(AppSessionResult.success())
        }, ConsumerAdapter(26, MNConsumer { stage2.accept(AppSessionResult.generalFailure(it as CommandError)) }))
    }
}
