package com.syrino.android.features.onboarding.internal.screens

import app.dispatch2.ActionConsumer
import app.dispatch3.ActionDispatcher
import com.syrino.android.features.onboarding.internal.models.BaseInternalOnboardingFragmentModel
import com.syrino.android.features.onboarding.internal.InternalOnboarding

/** The state of the screen that takes a free plan for a member already in the network. */
class InternalNonpaidPlanBuyFragmentModel : BaseInternalOnboardingFragmentModel() {
    // Runs once the plan is taken: the member's membership status is shown.
    val onPlanTaken = ActionDispatcher(this, 10)

    // Hears the network refreshed after the plan is taken.
    val onNetworkRefreshed = ActionConsumer(this, 20)

    // The flow the screen is in.
    val strategy get() = InternalOnboarding.navigator
}
