package com.syrino.android.features.onboarding.external.strategy.bypass

import com.syrino.android.R
import com.syrino.android.features.onboarding.external.screens.ExternalOnboardingStepFragment.Companion.step
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy

/** Signing in with LinkedIn instead of a password. */
class ExternalLinkedInAuthBypassStrategy :
    BaseExternalStrategy(step(R.string.onboarding_linkedin_sign_in))
