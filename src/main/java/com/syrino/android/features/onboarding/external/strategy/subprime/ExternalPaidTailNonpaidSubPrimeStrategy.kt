package com.syrino.android.features.onboarding.external.strategy.subprime

import com.syrino.android.R
import com.syrino.android.features.onboarding.external.screens.ExternalOnboardingStepFragment.Companion.step
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy

/** The end of a paid flow on a free plan. */
class ExternalPaidTailNonpaidSubPrimeStrategy :
    BaseExternalStrategy(step(R.string.onboarding_nonpaid_plan))
