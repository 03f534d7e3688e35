package com.syrino.android.features.onboarding.external.strategy.subprime

import com.syrino.android.R
import com.syrino.android.features.onboarding.external.screens.ExternalOnboardingStepFragment.Companion.step
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy

/** Completing the member's profile before entering the network. */
class ExternalCompletionSubPrimeStrategy :
    BaseExternalStrategy(step(R.string.onboarding_complete_profile))
