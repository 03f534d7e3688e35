package com.syrino.android.features.onboarding.external.strategy.prime

import com.syrino.android.R
import com.syrino.android.features.onboarding.external.screens.ExternalOnboardingStepFragment.Companion.step
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy

/** Signing in through the network's single sign-on page. */
class ExternalSSOAuthorizationPrimeStrategy :
    BaseExternalStrategy(step(R.string.onboarding_sso_sign_in))
