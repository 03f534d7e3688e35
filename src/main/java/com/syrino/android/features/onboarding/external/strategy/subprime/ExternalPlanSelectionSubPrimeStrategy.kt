package com.syrino.android.features.onboarding.external.strategy.subprime

import com.syrino.android.R
import com.syrino.android.features.onboarding.external.screens.ExternalOnboardingStepFragment.Companion.step
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy

/** Choosing another plan, then paying for it. */
class ExternalPlanSelectionSubPrimeStrategy :
    BaseExternalStrategy(step(R.string.onboarding_plan_selection), step(R.string.onboarding_payment))
