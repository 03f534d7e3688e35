package com.syrino.android.features.onboarding.internal

/** Onboarding for a member already in a network. */
object InternalOnboarding {
    val navigator = InternalOnboardingNavigator()
}
