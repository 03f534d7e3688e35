package com.syrino.android.features.onboarding.internal

import app.actions.SettingsActionRunner
import androidx.fragment.app.FragmentManager
import com.syrino.android.contexts.MBApplication
import com.syrino.android.features.onboarding.internal.models.constants.InternalOnboardingStrategy
import com.syrino.android.features.onboarding.internal.screens.InternalOnboardingFragment
import com.syrino.android.ui.dialogs.FullScreenContainerDialog

/** Runs the internal onboarding flows, one strategy at a time. */
class InternalOnboardingNavigator {
    var strategy: InternalOnboardingStrategy? = null

    fun beginStrategy(strategy: InternalOnboardingStrategy) {
        this.strategy = strategy
        InternalOnboardingFragment.create(strategy).show()
    }

    // Onboarding is done: its screens close and the member is on the network's main screen.
    fun beginCompletion() {
        strategy = null
        MBApplication.mainActivity.supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    // A launch starts afresh: the full-screen flow that is open closes.
    fun beginLaunch() = FullScreenContainerDialog.dismissIfShowing()

    // The flow goes back to its previous screen.
    fun goBack() = SettingsActionRunner(25).run()

    // The flow's next step: a free plan taken leaves nothing to do, so onboarding completes.
    fun goForward() = beginCompletion()
}
