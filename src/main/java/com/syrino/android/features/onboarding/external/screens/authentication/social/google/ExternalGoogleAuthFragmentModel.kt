package com.syrino.android.features.onboarding.external.screens.authentication.social.google

import app.auth.GoogleAuthAction
import com.syrino.android.features.onboarding.external.screens.authentication.social.BaseExternalSocialAuthFragmentModel
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy

/** The Google sign-in screen of the strategy's flow. */
class ExternalGoogleAuthFragmentModel(val strategy: BaseExternalStrategy) : BaseExternalSocialAuthFragmentModel() {
    fun goBack() = strategy.goBack()

    // The screen's Google button: pending until Google and the backend answer. Its back button cancels.
    fun signIn() {
        setAuthorizationPending(true)
        GoogleAuthAction(this, 0).run()
    }

    fun cancel() = GoogleAuthAction(this, 1).run()

    // Signed in: the flow goes on.
    fun performPostSocialAuth() {
        setAuthorizationPending(false)
        strategy.goForward()
    }
}
