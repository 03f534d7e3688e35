package com.syrino.android.features.onboarding.external.screens

import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComponentFragmentModel
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy

/** The screen shown once a payment went through. */
class ExternalPaymentSuccessFragmentModel(strategy: BaseExternalStrategy) : BaseExternalOnboardingComponentFragmentModel(strategy)
