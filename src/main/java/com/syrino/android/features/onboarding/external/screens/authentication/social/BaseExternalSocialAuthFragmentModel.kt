package com.syrino.android.features.onboarding.external.screens.authentication.social

/** The state of a social sign-in screen (Google, Facebook, LinkedIn). */
open class BaseExternalSocialAuthFragmentModel {
    var shouldShowPlanSelection = true

    // True while the sign-in service is being asked.
    var isPending = false
        private set

    fun setAuthorizationPending(pending: Boolean) {
        isPending = pending
    }
}
