package com.syrino.android.features.onboarding.external.component

/** The onboarding footer's state: its next button is busy while a step's request runs. */
class ExternalOnboardingFooterModel {
    var isNextButtonBusy = false
        private set

    fun markNextButtonBusy() {
        isNextButtonBusy = true
    }

    fun markNextButtonIdle() {
        isNextButtonBusy = false
    }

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
