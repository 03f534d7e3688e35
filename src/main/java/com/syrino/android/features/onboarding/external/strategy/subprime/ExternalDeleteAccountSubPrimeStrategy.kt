package com.syrino.android.features.onboarding.external.strategy.subprime

import com.syrino.android.R
import com.syrino.android.features.onboarding.external.screens.ExternalOnboardingStepFragment.Companion.step
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy

/** Deleting the member's account. */
class ExternalDeleteAccountSubPrimeStrategy :
    BaseExternalStrategy(step(R.string.onboarding_delete_account))
