package com.syrino.android.features.onboarding.external.models

import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy

/** Starts the onboarding flows: each begins with a new strategy object showing its first screen. */
class ExternalOnboardingNavigator {
    fun beginStrategy(strategy: ExternalOnboardingStrategy) = strategy.createStrategyInstance().goForward()

    fun beginStrategy(strategy: ExternalOnboardingStrategy, screen: ExternalOnboardingScreen) =
        strategy.createStrategyInstance().goForwardTo(screen.title)

    fun beginCompletion() = beginStrategy(ExternalOnboardingStrategy.COMPLETION)

    fun beginRelaunch() = beginStrategy(ExternalOnboardingStrategy.RELAUNCH_MULTI_TENANT)

    fun beginMembershipStatus() = beginStrategy(ExternalOnboardingStrategy.MEMBERSHIP_STATUS)
}
