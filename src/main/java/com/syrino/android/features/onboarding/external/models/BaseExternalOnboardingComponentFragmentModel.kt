package com.syrino.android.features.onboarding.external.models

import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy

/** The state of an onboarding screen; a screen can begin another onboarding flow. */
open class BaseExternalOnboardingComponentFragmentModel {
    fun beginStrategy(strategy: ExternalOnboardingStrategy) = ExternalOnboarding.navigator.beginStrategy(strategy)
}
