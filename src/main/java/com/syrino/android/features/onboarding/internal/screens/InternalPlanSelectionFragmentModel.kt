package com.syrino.android.features.onboarding.internal.screens

import app.dispatch2.ActionConsumer
import com.syrino.android.features.onboarding.internal.InternalOnboarding

/** The state of the plan selection screen, a step of the internal onboarding flow. */
class InternalPlanSelectionFragmentModel {
    val strategy = InternalOnboarding.navigator

    // Hears the screen's back button.
    val onBack = ActionConsumer(this, 21)
}
