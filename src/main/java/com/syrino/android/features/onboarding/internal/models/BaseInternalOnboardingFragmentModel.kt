package com.syrino.android.features.onboarding.internal.models

import com.syrino.android.features.onboarding.internal.InternalOnboarding
import com.syrino.android.features.onboarding.internal.models.constants.InternalOnboardingStrategy

/** The state of an internal onboarding screen: it can begin another onboarding flow. */
open class BaseInternalOnboardingFragmentModel {
    fun beginStrategy(strategy: InternalOnboardingStrategy) = InternalOnboarding.navigator.beginStrategy(strategy)
}
