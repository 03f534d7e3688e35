package com.syrino.android.features.onboarding.external.models

import app.dispatch2.ActionConsumer
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy

/** A step of the member's membership status; taking it begins the onboarding flow that completes it. */
class ExternalMembershipStatusStep(val strategy: ExternalOnboardingStrategy) {
    // Hears a tap on the step's model.
    val onStepClick = ActionConsumer(this, 0)

    fun execute() = ExternalOnboarding.navigator.beginStrategy(strategy)
}
