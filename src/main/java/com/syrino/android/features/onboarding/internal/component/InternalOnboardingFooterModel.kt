package com.syrino.android.features.onboarding.internal.component

/** The footer of an internal onboarding screen: whether its next button is busy. */
class InternalOnboardingFooterModel {
    var isNextButtonBusy = true
        private set

    fun markNextButtonIdle() {
        isNextButtonBusy = false
    }

    fun markNextButtonBusy() {
        isNextButtonBusy = true
    }
}
