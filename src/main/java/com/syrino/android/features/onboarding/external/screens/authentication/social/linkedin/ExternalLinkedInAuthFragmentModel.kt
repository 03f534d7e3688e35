/*
 * LinkedIn sign-in screen state that shares the social base's pending flag; only back navigation
 * is its own.
 */
package com.syrino.android.features.onboarding.external.screens.authentication.social.linkedin

import com.syrino.android.features.onboarding.external.screens.authentication.social.BaseExternalSocialAuthFragmentModel
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy

/** The LinkedIn sign-in screen of the strategy's flow. */
class ExternalLinkedInAuthFragmentModel(val strategy: BaseExternalStrategy) : BaseExternalSocialAuthFragmentModel() {
    /**
     * Steps the flow back one screen, with the strategy's counter falling by one.
     */
    fun goBack() = strategy.goBack()
}
