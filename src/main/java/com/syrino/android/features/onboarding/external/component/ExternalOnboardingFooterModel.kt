package com.syrino.android.features.onboarding.external.component

/** The onboarding footer's state: its next button is busy while a step's request runs. */
class ExternalOnboardingFooterModel {
    var isNextButtonBusy = false
        private set

    fun markNextButtonBusy() {
        isNextButtonBusy = true
    }

    // The next button reads Next, or Skip when nothing on the screen is chosen.
    var isNextButtonSkip = false
        private set

    fun setNextButtonAsNext() {
        isNextButtonSkip = false
    }

    fun setNextButtonAsSkip() {
        isNextButtonSkip = true
    }

    var isNextButtonEnabled = false
        private set
    // Set when the state changed and the footer is to be drawn again.
    var isDirty = false
        private set

    fun setNextButtonEnabled(enabled: Boolean) {
        isNextButtonEnabled = enabled
    }

    fun markDirty() {
        isDirty = true
    }

    fun markNextButtonIdle() {
        isNextButtonBusy = false
    }
}
