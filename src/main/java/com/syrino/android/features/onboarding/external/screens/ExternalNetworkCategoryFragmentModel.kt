package com.syrino.android.features.onboarding.external.screens

import com.syrino.android.features.onboarding.external.data.ExternalNetworkCategory
import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComponentFragmentModel
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy

/** The screen where the member picks the kinds of network they are after; its footer reads Next or Skip. */
class ExternalNetworkCategoryFragmentModel(strategy: BaseExternalStrategy, val categories: List<ExternalNetworkCategory>) :
    BaseExternalOnboardingComponentFragmentModel(strategy) {
    fun goForward() = strategy.goForward()
}
