package com.syrino.android.features.onboarding.external.screens.start.splash.components

/** A splash screen's state: whether its logo has faded in. */
class ExternalSplashModel {
    var isFadeEnded = false
        private set

    fun markFadeEnded() {
        isFadeEnded = true
    }
}
