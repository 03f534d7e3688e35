package com.syrino.android.features.onboarding.internal.models.constants

import com.syrino.android.features.onboarding.external.strategy.routing.ExternalGateRoutingStrategy

/** The onboarding steps a signed-in member goes through inside the network. */
enum class InternalOnboardingStrategy {
    // The network's gates, as the external flow shows them.
    INTERNAL_GATES;

    fun createStrategyInstance() = when (this) {
        INTERNAL_GATES -> ExternalGateRoutingStrategy()
    }
}
