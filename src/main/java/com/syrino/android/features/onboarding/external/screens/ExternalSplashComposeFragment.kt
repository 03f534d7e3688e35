/*
 * Shows the welcome text in Compose. Each time the screen resumes, it schedules ComponentAction
 * with code 5 on this fragment after a delay of 2000. The view model ties the screen to the
 * multi-tenant launch strategy at its splash step.
 */
package com.syrino.android.features.onboarding.external.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.lambdas.ComponentAction
import com.syrino.android.R
import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComposeFragmentModel
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy
import com.syrino.android.ui.fragments.MBFragment

/** Onboarding's splash screen. */
class ExternalSplashComposeFragment : MBFragment() {
    /**
     * Same strategy and screen as SplashChooserTransitionFragment's model, so only the dispatched
     * code tells the two apart.
     */
    val viewModel = BaseExternalOnboardingComposeFragmentModel(ExternalOnboardingStrategy.LAUNCH_MULTI_TENANT, ExternalOnboardingScreen.SPLASH)

    // After a pause on the splash, onboarding goes on by itself.
    override fun onResume() {
        super.onResume()
        // This runs on every resume, not once, so coming back to the screen schedules another
        // dispatch.
        runWithDelay({ ComponentAction(this, 5)() }, 2000)
    }

    @Composable
    fun Body(padding: PaddingValues) {
        BasicText(stringResource(R.string.onboarding_welcome), Modifier.padding(padding))
    }
}
