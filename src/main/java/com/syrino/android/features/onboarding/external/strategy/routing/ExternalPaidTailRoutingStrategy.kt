package com.syrino.android.features.onboarding.external.strategy.routing

import com.syrino.android.R
import com.syrino.android.features.onboarding.external.screens.ExternalOnboardingStepFragment.Companion.step
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy

/** The end of a paid sign-up: a plan, then the payment. */
class ExternalPaidTailRoutingStrategy :
    BaseExternalStrategy(step(R.string.onboarding_plan_selection), step(R.string.onboarding_payment))
