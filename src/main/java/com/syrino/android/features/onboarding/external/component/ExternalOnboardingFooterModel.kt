package com.syrino.android.features.onboarding.external.component

/** An onboarding screen's footer with its Next button. */
class ExternalOnboardingFooterModel {
    var isNextButtonEnabled = false
        private set
    var isDirty = false

    fun setNextButtonEnabled(enabled: Boolean) {
        isNextButtonEnabled = enabled
    }

    fun markDirty() {
        isDirty = true
    }

    var isNextButtonSkip = false
        private set

    fun setNextButtonAsSkip() {
        isNextButtonSkip = true
    }
}
