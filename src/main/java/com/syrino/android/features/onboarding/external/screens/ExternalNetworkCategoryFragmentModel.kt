package com.syrino.android.features.onboarding.external.screens

import com.syrino.android.data.models.SelectableCategory
import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComponentFragmentModel
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy
import com.syrino.android.features.onboarding.external.strategy.ExternalNoOpStrategy

/** The screen where the member picks the kinds of network they are after; its footer reads Next or Skip. Without a strategy its flow has no further screens. */
class ExternalNetworkCategoryFragmentModel(strategy: BaseExternalStrategy = ExternalNoOpStrategy()) :
    BaseExternalOnboardingComponentFragmentModel(strategy) {
    val categories = mutableListOf<SelectableCategory>()

    fun goForward() = strategy.goForward()
}
