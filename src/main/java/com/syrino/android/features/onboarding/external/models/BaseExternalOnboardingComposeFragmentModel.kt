package com.syrino.android.features.onboarding.external.models

import app.ui.lambdas.ComponentAction
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy

/** The state of a compose onboarding screen: the flow it opens, and which screen of it it is; [onBack] goes back. */
open class BaseExternalOnboardingComposeFragmentModel(val strategyType: ExternalOnboardingStrategy, val screen: ExternalOnboardingScreen) {
    val strategy = strategyType.createStrategyInstance()
    val onBack = ComponentAction(this, 4)
}
