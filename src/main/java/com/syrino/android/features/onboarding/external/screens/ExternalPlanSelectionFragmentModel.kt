package com.syrino.android.features.onboarding.external.screens

import com.syrino.android.app.managers.AppSession
import com.syrino.android.features.onboarding.external.models.ExternalOnboardingFragmentModel

/** The plan selection screen's model. */
class ExternalPlanSelectionFragmentModel : ExternalOnboardingFragmentModel() {
    companion object {
        // A member is signed in while a user token is kept.
        @JvmStatic
        fun isSignedIn() = AppSession.hasUserToken()
    }
}
