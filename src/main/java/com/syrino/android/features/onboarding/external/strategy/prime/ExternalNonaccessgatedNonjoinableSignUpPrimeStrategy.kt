package com.syrino.android.features.onboarding.external.strategy.prime

import com.syrino.android.R
import com.syrino.android.features.onboarding.external.screens.ExternalOnboardingStepFragment.Companion.step
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy

/** Signing up where there is no gate but no joining: the account, then asking for access. */
class ExternalNonaccessgatedNonjoinableSignUpPrimeStrategy :
    BaseExternalStrategy(step(R.string.onboarding_sign_up), step(R.string.onboarding_request_access))
