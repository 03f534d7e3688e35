package com.syrino.android.features.web3.screens

import app.callbacks.CallbackDispatcher
import app.lambda.adapters.DispatchingConsumer
import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComponentFragmentModel
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy
import com.syrino.android.ui.fragments.MBFragment

/** The onboarding screen where the member picks a wallet. */
class ExternalSelectWalletFragment(strategy: BaseExternalStrategy) : MBFragment() {
    val viewModel = Model(strategy)
    val onWalletSelected = DispatchingConsumer(this, 13)

    class Model(strategy: BaseExternalStrategy) : BaseExternalOnboardingComponentFragmentModel(strategy)

    val walletsListComposite = com.syrino.android.features.web3.components.WalletsListComposite(com.syrino.android.features.web3.components.WalletsListModel())

    init {
        // A wallet added in the list is created on the backend.
        walletsListComposite.model.onAddWalletHandler = CallbackDispatcher(this, 17)
    }
}
