package com.syrino.android.features.onboarding.internal.models

import app.dispatch2.ActionConsumer
import com.syrino.android.features.onboarding.internal.InternalOnboarding
import com.syrino.android.features.onboarding.internal.models.constants.InternalOnboardingStrategy

/** A step of a network member's membership status; taking it begins the onboarding flow that completes it. */
class InternalMembershipStatusStep(val strategy: InternalOnboardingStrategy) {
    // Hears a tap on the step.
    val onStepClick = ActionConsumer(this, 24)

    fun execute() = InternalOnboarding.navigator.beginStrategy(strategy)
}
