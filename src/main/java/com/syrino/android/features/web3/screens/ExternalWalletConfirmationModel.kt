package com.syrino.android.features.web3.screens

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComponentFragmentModel
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy

/** The wallet confirmation screen's model: asks access to the network with the selected wallet, then goes on. */
class ExternalWalletConfirmationModel(strategy: BaseExternalStrategy) : BaseExternalOnboardingComponentFragmentModel(strategy) {
    fun beginAccess(fragment: ExternalWalletConfirmationFragment, onComplete: MNAction, onFailure: MNConsumer<CommandError>) =
        NetworkPresenter.requestAccessWithWallet(ExternalOnboarding.userCredentials.selectedWallet!!, {
            onComplete.run()
            strategy.goForward()
        }, onFailure)
}
