package com.syrino.android.features.onboarding.internal

import com.syrino.android.features.onboarding.internal.models.constants.InternalOnboardingStrategy
import com.syrino.android.ui.dialogs.FullScreenContainerDialog

/** Starts the onboarding flows of a member who is already in the network. */
class InternalOnboardingNavigator {
    // A launch starts afresh: the full-screen flow that is open closes.
    fun beginLaunch() = FullScreenContainerDialog.dismissIfShowing()

    fun beginStrategy(strategy: InternalOnboardingStrategy) = strategy.createStrategyInstance().goForward()
}
