package com.syrino.android.features.onboarding.external.strategy

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen
import com.syrino.android.features.onboarding.external.screens.ExternalOnboardingStepFragment

/** One onboarding flow: shows its screens in order, each made for this strategy. */
abstract class BaseExternalStrategy(private vararg val screens: (BaseExternalStrategy) -> Fragment) {
    private var shown = 0

    // The screen the flow shows: its splash, until it first goes on.
    var currentScreenType: ExternalOnboardingScreen? = ExternalOnboardingScreen.SPLASH
        private set

    // Shows the next screen; after the last one the flow is done and its screens close.
    fun goForward() {
        currentScreenType = null
        if (shown < screens.size) {
            FragmentNavigator.showFragment(screens[shown++](this))
        } else {
            repeat(shown) { FragmentNavigator.handleBackPressed() }
            shown = 0
        }
    }

    // Opens the flow at the screen titled title; the screens before it are skipped.
    fun goForwardTo(@StringRes title: Int) {
        shown = screens.indexOfFirst { (it(this) as ExternalOnboardingStepFragment).title == title }
        goForward()
    }

    fun goBack() {
        shown--
        FragmentNavigator.handleBackPressed()
    }
}
