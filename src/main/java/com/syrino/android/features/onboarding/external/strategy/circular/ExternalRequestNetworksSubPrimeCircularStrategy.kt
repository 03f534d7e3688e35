package com.syrino.android.features.onboarding.external.strategy.circular

import com.syrino.android.R
import com.syrino.android.features.onboarding.external.screens.ExternalOnboardingStepFragment.Companion.step
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy

/** Asking for the list of one's networks by mail; it comes back to where it began. */
class ExternalRequestNetworksSubPrimeCircularStrategy :
    BaseExternalStrategy(step(R.string.onboarding_request_networks))
