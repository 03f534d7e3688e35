package com.syrino.android.features.onboarding.external.screens

import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComponentFragmentModel

/** The state of the screen that takes a free plan. */
class ExternalNonpaidPlanBuyFragmentModel : BaseExternalOnboardingComponentFragmentModel()
