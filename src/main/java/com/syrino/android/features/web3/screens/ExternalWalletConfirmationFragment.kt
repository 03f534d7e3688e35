package com.syrino.android.features.web3.screens

import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComponentFragmentModel
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy
import com.syrino.android.ui.fragments.MBFragment

/** The onboarding screen confirming the member's wallet. */
class ExternalWalletConfirmationFragment(strategy: BaseExternalStrategy) : MBFragment() {
    val viewModel: BaseExternalOnboardingComponentFragmentModel = ExternalWalletConfirmationModel(strategy)
    val onSubmit = app.lambda.adapters.DispatchingConsumer(this, 14)
}
