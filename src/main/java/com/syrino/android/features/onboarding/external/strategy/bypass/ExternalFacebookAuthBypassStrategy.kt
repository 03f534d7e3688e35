package com.syrino.android.features.onboarding.external.strategy.bypass

import com.syrino.android.R
import com.syrino.android.features.onboarding.external.screens.ExternalOnboardingStepFragment.Companion.step
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy

/** Signing in with Facebook instead of a password. */
class ExternalFacebookAuthBypassStrategy :
    BaseExternalStrategy(step(R.string.onboarding_facebook_sign_in))
