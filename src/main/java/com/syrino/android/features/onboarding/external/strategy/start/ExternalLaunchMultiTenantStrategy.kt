package com.syrino.android.features.onboarding.external.strategy.start

import com.syrino.android.R
import com.syrino.android.features.onboarding.external.screens.ExternalOnboardingStepFragment.Companion.step
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy

/** Launch of the multi-network app: welcome, then finding a network. */
class ExternalLaunchMultiTenantStrategy :
    BaseExternalStrategy(step(R.string.onboarding_welcome), step(R.string.onboarding_find_network))
