/*
 * Facebook sign-in screen state taken from the social base class, with the back action handed to
 * the strategy.
 */
package com.syrino.android.features.onboarding.external.screens.authentication.social.facebook

import com.syrino.android.features.onboarding.external.screens.authentication.social.BaseExternalSocialAuthFragmentModel
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy

/** The Facebook sign-in screen of the strategy's flow. */
class ExternalFacebookAuthFragmentModel(val strategy: BaseExternalStrategy) : BaseExternalSocialAuthFragmentModel() {
    /**
     * Lowers the strategy's shown count by one and pops the top screen, so the next goForward
     * rebuilds this screen.
     */
    fun goBack() = strategy.goBack()
}
