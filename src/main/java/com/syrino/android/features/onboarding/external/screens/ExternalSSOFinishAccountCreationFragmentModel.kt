package com.syrino.android.features.onboarding.external.screens

import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy
import com.syrino.android.ui.components.LegacyButtonModel

/** The state of the screen that finishes an account made through single sign-on, in [strategy]'s flow. */
class ExternalSSOFinishAccountCreationFragmentModel(val strategy: BaseExternalStrategy) {
    val isLoading = LegacyButtonModel()
}
