package com.syrino.android.features.onboarding.external.models

import com.syrino.android.features.onboarding.external.data.ExternalUserCredentials
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.features.onboarding.external.screens.ExternalOnboardingStepFragment

/** The onboarding flow's shared state. */
object ExternalOnboarding {
    val userCredentials = ExternalUserCredentials()
    val navigator = ExternalOnboardingNavigator()
    val requestAccess = ExternalRequestAccess()

    // A flow is running while one of its screens is on top.
    fun isActive() = FragmentNavigator.getCurrentFragment() is ExternalOnboardingStepFragment
}
