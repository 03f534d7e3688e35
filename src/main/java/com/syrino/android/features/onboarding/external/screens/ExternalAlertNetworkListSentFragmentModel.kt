package com.syrino.android.features.onboarding.external.screens

import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComponentFragmentModel
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy

/** The screen that tells the member their network list is sent. */
class ExternalAlertNetworkListSentFragmentModel(strategy: BaseExternalStrategy) : BaseExternalOnboardingComponentFragmentModel(strategy)
