package com.syrino.android.features.onboarding.external.component

import com.syrino.android.ui.components.LegacyButtonModel

/** An onboarding screen's footer: its Next button. */
class ExternalOnboardingFooterModel {
    val nextButton = LegacyButtonModel()

    fun markNextButtonIdle() = nextButton.markIdle()
}
