package com.syrino.android.features.onboarding.external.models

import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy

/** An onboarding screen's model that can branch to another flow. */
open class ExternalOnboardingFragmentModel {
    // Opens strategy at screen (NONE: at its start). The two flags are not read.
    fun beginStrategy(strategy: ExternalOnboardingStrategy, screen: ExternalOnboardingScreen, clearStack: Boolean, animate: Boolean) =
        if (screen == ExternalOnboardingScreen.NONE) ExternalOnboarding.navigator.beginStrategy(strategy)
        else ExternalOnboarding.navigator.beginStrategy(strategy, screen)
}
