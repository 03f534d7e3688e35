/*
 * Checks ExternalOnboardingStrategy constants in three ways. First, for every constant, the
 * strategy instance it creates maps back to that constant through getEnumeratedType. Second, a
 * table fixes the prime, sign-in and sign-up classification for four constants. Third, beginning
 * PAID_SIGN_UP shows the sign-up, plan selection and payment step screens in turn and then returns
 * to MainFragment.
 */
package com.syrino.android.features.onboarding.external.models.constants

import com.syrino.android.R
import com.syrino.android.app.navigation.bottom.MainFragment
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy.*
import com.syrino.android.features.onboarding.external.screens.ExternalOnboardingStepFragment
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.idle
import com.syrino.android.testing.top
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ExternalOnboardingStrategyTest : AppTest() {
    @Test
    fun everyConstantBuildsAStrategyThatMapsBackToIt() {
        for (strategy in ExternalOnboardingStrategy.entries) {
            // The round trip createStrategyInstance then getEnumeratedType must give back the same
            // constant. The constant's name labels any failure.
            assertEquals(strategy.name, strategy, ExternalOnboardingStrategy.getEnumeratedType(strategy.createStrategyInstance()))
        }
    }

    @Test
    fun classifiersSortTheSteps() {
        // constant to (prime, sign-in, sign-up)
        val table = mapOf(
            LAUNCH_SINGLE_TENANT to Triple(true, false, false), SSO_AUTHORIZE to Triple(true, true, false),
            DIRECT_JOIN to Triple(true, false, true), COMPLETION to Triple(false, false, false),
        )
        for ((strategy, kinds) in table) {
            // Comparing whole Triples checks all three classifiers at once. COMPLETION is expected
            // to belong to none of the three groups.
            assertEquals(strategy.name, kinds, Triple(strategy.isPrimeStrategy(), strategy.isSignInStrategy(), strategy.isSignUpStrategy()))
        }
    }

    @Test
    fun aBegunFlowShowsItsScreensInOrderThenCloses() {
        val activity = app.startMainActivity()
        ExternalOnboarding.navigator.beginStrategy(PAID_SIGN_UP)
        idle()
        // For each expected title, the top step screen is checked, then its root's second child is
        // clicked to advance. idle lets the next fragment appear before top() reads it again.
        for (title in listOf(R.string.onboarding_sign_up, R.string.onboarding_plan_selection, R.string.onboarding_payment)) {
            val screen = top() as ExternalOnboardingStepFragment
            assertEquals(title, screen.title)
            ((screen.requireView() as android.view.ViewGroup).getChildAt(1)).performClick()
            idle()
        }
        assertTrue(top() is MainFragment)
    }
}
