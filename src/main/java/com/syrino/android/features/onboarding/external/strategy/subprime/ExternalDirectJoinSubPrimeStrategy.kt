package com.syrino.android.features.onboarding.external.strategy.subprime

import com.syrino.android.R
import com.syrino.android.features.onboarding.external.screens.ExternalOnboardingStepFragment.Companion.step
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy

/** Joining the network straight away with the signed-in account. */
class ExternalDirectJoinSubPrimeStrategy :
    BaseExternalStrategy(step(R.string.onboarding_join_network))
