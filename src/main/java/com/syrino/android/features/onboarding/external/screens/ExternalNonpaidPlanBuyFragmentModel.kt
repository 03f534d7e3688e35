package com.syrino.android.features.onboarding.external.screens

import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComponentFragmentModel
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy

/** The state of the screen that takes a free plan. */
class ExternalNonpaidPlanBuyFragmentModel(strategy: BaseExternalStrategy) : BaseExternalOnboardingComponentFragmentModel(strategy)
