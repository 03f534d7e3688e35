package com.syrino.android.features.onboarding.external.strategy.start

import com.syrino.android.R
import com.syrino.android.features.onboarding.external.screens.ExternalOnboardingStepFragment.Companion.step
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy

/** Launch again after signing out or leaving: finding a network. */
class ExternalReLaunchMultiTenantStrategy :
    BaseExternalStrategy(step(R.string.onboarding_find_network))
