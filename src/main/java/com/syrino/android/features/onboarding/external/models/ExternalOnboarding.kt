package com.syrino.android.features.onboarding.external.models

import com.syrino.android.features.onboarding.external.data.ExternalUserCredentials

/** The onboarding flow's shared state. */
object ExternalOnboarding {
    val userCredentials = ExternalUserCredentials()
    val navigator = ExternalOnboardingNavigator()
    val requestAccess = ExternalRequestAccess()
}
