package com.syrino.android.features.onboarding.external.screens

import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComponentFragmentModel
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy

/** The onboarding screen naming a new network. */
class ExternalNetworkNameFragmentModel(strategy: BaseExternalStrategy) : BaseExternalOnboardingComponentFragmentModel(strategy) {
    fun goForward() = strategy.goForward()
}
