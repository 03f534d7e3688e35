package com.syrino.android.features.onboarding.external.strategy.bypass

import com.syrino.android.R
import com.syrino.android.features.onboarding.external.screens.ExternalOnboardingStepFragment.Companion.step
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy

/** Signing in with Google instead of a password. */
class ExternalGoogleAuthBypassStrategy :
    BaseExternalStrategy(step(R.string.onboarding_google_sign_in))
