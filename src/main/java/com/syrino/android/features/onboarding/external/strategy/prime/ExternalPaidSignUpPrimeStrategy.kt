package com.syrino.android.features.onboarding.external.strategy.prime

import com.syrino.android.R
import com.syrino.android.features.onboarding.external.screens.ExternalOnboardingStepFragment.Companion.step
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy

/** Signing up to a paid network: the account, a plan, the payment. */
class ExternalPaidSignUpPrimeStrategy :
    BaseExternalStrategy(step(R.string.onboarding_sign_up), step(R.string.onboarding_plan_selection), step(R.string.onboarding_payment))
