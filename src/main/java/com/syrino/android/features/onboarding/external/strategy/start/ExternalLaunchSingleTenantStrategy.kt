package com.syrino.android.features.onboarding.external.strategy.start

import com.syrino.android.R
import com.syrino.android.features.onboarding.external.screens.ExternalOnboardingStepFragment.Companion.step
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy

/** Launch of a single-network build: the welcome screen. */
class ExternalLaunchSingleTenantStrategy :
    BaseExternalStrategy(step(R.string.onboarding_welcome))
