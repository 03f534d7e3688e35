package com.syrino.android.features.onboarding.external.screens

import com.syrino.android.features.onboarding.external.models.ExternalOnboarding

/** The screen that has a signed-out member sign back in: onboarding starts over. */
class ExternalSignBackInFragmentModel {
    fun relaunchApp() = ExternalOnboarding.navigator.beginRelaunch()
}
