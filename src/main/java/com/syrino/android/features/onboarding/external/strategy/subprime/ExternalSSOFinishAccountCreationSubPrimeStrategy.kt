package com.syrino.android.features.onboarding.external.strategy.subprime

import com.syrino.android.R
import com.syrino.android.features.onboarding.external.screens.ExternalOnboardingStepFragment.Companion.step
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy

/** Finishing the account that a single sign-on created. */
class ExternalSSOFinishAccountCreationSubPrimeStrategy :
    BaseExternalStrategy(step(R.string.onboarding_complete_profile))
