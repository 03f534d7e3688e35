package com.syrino.android.features.onboarding.internal

/** The onboarding of a member who is already in the network. */
object InternalOnboarding {
    val navigator = InternalOnboardingNavigator()
}
