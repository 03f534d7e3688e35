/*
 * Extends the onboarding model with a forward step, a confirm step and an access request made with
 * the wallet held in ExternalOnboarding's user credentials.
 */
package com.syrino.android.features.web3.screens

import com.syrino.android.app.callbacks.MNAction
import app.dispatch.SwitchAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComponentFragmentModel
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy

/** The onboarding screen confirming the member's wallet. */
class ExternalWalletConfirmationModel(strategy: BaseExternalStrategy) : BaseExternalOnboardingComponentFragmentModel(strategy) {
    fun goForward() = strategy.goForward()

    // The wallet is confirmed: onConfirmed runs, then the flow goes on.
    fun confirm(onConfirmed: MNAction) = SwitchAction(this, onConfirmed, 29).run()

    /**
     * selectedWallet must be set first: the !! throws NullPointerException before any request goes
     * out. On success onComplete runs, then the strategy moves forward; on failure only onFailure
     * hears of it.
     */
    fun beginAccess(fragment: ExternalWalletConfirmationFragment, onComplete: MNAction, onFailure: MNConsumer<CommandError>) =
        NetworkPresenter.requestAccessWithWallet(ExternalOnboarding.userCredentials.selectedWallet!!, {
            onComplete.run()
            strategy.goForward()
        }, onFailure)
}
