/*
 * Only the one-argument beginStrategy records the new strategy in currentStrategy; the completion,
 * relaunch and membership-status shortcuts all go through it.
 */
package com.syrino.android.features.onboarding.external.models

import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy

/** Starts the onboarding flows: each begins with a new strategy object showing its first screen. */
class ExternalOnboardingNavigator {
    // The flow begun last.
    lateinit var currentStrategy: BaseExternalStrategy

    /**
     * currentStrategy is set before goForward runs, so code reached from goForward already sees
     * the new flow.
     */
    fun beginStrategy(strategy: ExternalOnboardingStrategy) = strategy.createStrategyInstance().also { currentStrategy = it }.goForward()

    /**
     * Starts at the screen named by screen.title and leaves currentStrategy unchanged; if no flow
     * was begun through the other overload, reading currentStrategy throws
     * UninitializedPropertyAccessException.
     */
    fun beginStrategy(strategy: ExternalOnboardingStrategy, screen: ExternalOnboardingScreen) =
        strategy.createStrategyInstance().goForwardTo(screen.title)

    fun beginCompletion() = beginStrategy(ExternalOnboardingStrategy.COMPLETION)

    fun beginRelaunch() = beginStrategy(ExternalOnboardingStrategy.RELAUNCH_MULTI_TENANT)

    fun beginMembershipStatus() = beginStrategy(ExternalOnboardingStrategy.MEMBERSHIP_STATUS)
}
