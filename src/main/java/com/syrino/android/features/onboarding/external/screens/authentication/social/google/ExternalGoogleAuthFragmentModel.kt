package com.syrino.android.features.onboarding.external.screens.authentication.social.google

import com.syrino.android.features.onboarding.external.screens.authentication.social.BaseExternalSocialAuthFragmentModel
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy

/** The Google sign-in screen of the strategy's flow. */
class ExternalGoogleAuthFragmentModel(val strategy: BaseExternalStrategy) : BaseExternalSocialAuthFragmentModel() {
    fun goBack() = strategy.goBack()

    // Signed in: the flow goes on.
    fun performPostSocialAuth() {
        setAuthorizationPending(false)
        strategy.goForward()
    }
}
