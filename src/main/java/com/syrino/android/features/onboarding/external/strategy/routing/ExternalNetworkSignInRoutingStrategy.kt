package com.syrino.android.features.onboarding.external.strategy.routing

import com.syrino.android.R
import com.syrino.android.features.onboarding.external.screens.ExternalOnboardingStepFragment.Companion.step
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy

/** Finding a network, then signing in to it. */
class ExternalNetworkSignInRoutingStrategy :
    BaseExternalStrategy(step(R.string.onboarding_find_network), step(R.string.onboarding_sign_in))
