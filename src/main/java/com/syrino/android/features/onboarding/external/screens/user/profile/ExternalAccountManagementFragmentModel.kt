package com.syrino.android.features.onboarding.external.screens.user.profile

import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComponentFragmentModel
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy
import com.syrino.android.ui.components.LegacyButtonModel

/** The onboarding screen managing the member's account, with its action button. */
class ExternalAccountManagementFragmentModel(strategy: BaseExternalStrategy) : BaseExternalOnboardingComponentFragmentModel(strategy) {
    val actionButton = LegacyButtonModel()
}
