package com.syrino.android.features.onboarding.external.strategy.prime

import com.syrino.android.R
import com.syrino.android.features.onboarding.external.screens.ExternalOnboardingStepFragment.Companion.step
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy

/** Signing up to a public network. */
class ExternalPublicSignUpPrimeStrategy :
    BaseExternalStrategy(step(R.string.onboarding_sign_up))
