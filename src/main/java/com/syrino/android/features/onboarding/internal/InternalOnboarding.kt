package com.syrino.android.features.onboarding.internal

import com.syrino.android.app.models.spaces.api.Network

/** Onboarding for a member already in a network. */
object InternalOnboarding {
    val navigator = InternalOnboardingNavigator()

    // The network the member is onboarding into.
    val network get() = Network.current()
}
