/*
 * Covers several ComponentAction kinds and the app parts that reach them. Most tests drive the
 * owning component, such as an onboarding model, a search result view or a delayed callback, then
 * check the fragment on top, a dialog, a toast or a backend request. Tests start the main activity
 * themselves where they need one; the delayed-callback test does not.
 */
package app.ui.lambdas

import android.graphics.drawable.ColorDrawable
import android.widget.TextView
import com.syrino.android.app.callbacks.MNDelayed
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.spaces.api.Segment
import com.syrino.android.app.navigation.bottom.MainFragment
import com.syrino.android.contexts.MBApplication
import com.syrino.android.features.debug.bugreporter.screens.BugReporterFragment
import com.syrino.android.features.gamification.data.GamificationSummaryUpdatedData
import com.syrino.android.features.members.screens.SpaceMembersFragment
import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComposeFragmentModel
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy
import com.syrino.android.features.onboarding.external.screens.ExternalOnboardingStepFragment
import com.syrino.android.features.onboarding.external.screens.ExternalSplashComposeFragment
import com.syrino.android.features.onboarding.external.screens.SplashChooserTransitionFragment
import com.syrino.android.features.search.components.*
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.idle
import com.syrino.android.testing.top
import com.syrino.android.testing.waitFor
import com.syrino.android.ui.dialogs.FullScreenContainerDialog
import com.syrino.android.ui.fragments.MBFragment
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

class ComponentActionTest : AppTest() {
    @Test
    fun bugReporterFindsItsDialog() {
        val activity = app.startMainActivity()
        val onScreen = BugReporterFragment().apply { show() }
        idle()
        // Shown as an ordinary screen, a BugReporterFragment has no dialog; hosted by
        // FullScreenContainerDialog, it reports that container, found by its TAG.
        assertNull(onScreen.dialog)
        val inDialog = BugReporterFragment()
        FullScreenContainerDialog.show(inDialog)
        idle()
        assertSame(activity.supportFragmentManager.findFragmentByTag(FullScreenContainerDialog.TAG), inDialog.dialog)
    }

    // Kind 4.
    @Test
    fun onboardingModelGoesBack() {
        app.startMainActivity()
        val model = BaseExternalOnboardingComposeFragmentModel(ExternalOnboardingStrategy.LAUNCH_MULTI_TENANT, ExternalOnboardingScreen.SPLASH)
        // Moving forward first puts an onboarding step on top, so onBack has a step to leave and
        // must land on MainFragment.
        model.strategy.goForward()
        idle()
        assertTrue(top() is ExternalOnboardingStepFragment)
        model.onBack()
        idle()
        assertTrue(top() is MainFragment)
    }

    @Test
    fun splashGoesOnAfterAPause() {
        app.startMainActivity()
        for (splash in listOf(ExternalSplashComposeFragment(), SplashChooserTransitionFragment())) {
            splash.show()
            idle()
            // After 2000 ms each splash has moved on to an onboarding step by itself.
            ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS)
            val step = top() as ExternalOnboardingStepFragment
            // Kind 5 goes with ExternalSplashComposeFragment and 6 with
            // SplashChooserTransitionFragment, and running it again must keep the same step
            // instance on top.
            ComponentAction(splash, if (splash is ExternalSplashComposeFragment) 5 else 6)()
            idle()
            assertSame(step, top())
        }
    }

    // Kind 17.
    @Test
    fun segmentResultOpensMembers() {
        app.startMainActivity()
        SearchResultSegmentComponent(MBApplication.instance, Segment(5, Segment.ResponseType.CUSTOM_FIELD)).rootView.performClick()
        idle()
        assertTrue(top() is SpaceMembersFragment)
        waitFor("the event") { app.backend.get("/analytics/events") != null }
        // The first recorded analytics event names the custom-field segment click and carries
        // segment id 5 as a string.
        val event = app.backend.get("/analytics/events")!!.asJsonArray[0].asJsonObject
        assertEquals("custom_field_segment_from_search", event["click_event"].asString)
        assertEquals("5", event["object_id"].asString)
    }

    // Kind 21.
    @Test
    fun delayedRunsItsCallback() {
        var ran = false
        MNDelayed(500) { ran = true }
        // 400 ms is short of the 500 ms delay, so the callback has not run; the next 100 ms
        // reaches exactly 500 and runs it.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS)
        assertFalse(ran)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertTrue(ran)
    }

    @Test
    fun gamificationToastGoesToProfile() {
        app.startMainActivity()
        // A plain MBFragment is put on top first, so MainFragment on top after the click shows the
        // toast navigated.
        MBFragment().show()
        idle()
        ComponentAction(GamificationSummaryUpdatedData("You earned 5 points"), 28)()
        // The toast uses a custom TextView, so its text and colours are read from the view itself.
        val view = ShadowToast.getLatestToast().view as TextView
        assertEquals("You earned 5 points", view.text)
        assertEquals(MNColor.textSecondaryColor.color, view.currentTextColor)
        assertEquals(MNColor.surfaceColor.color, (view.background as ColorDrawable).color)
        view.performClick()
        idle()
        assertTrue(top() is MainFragment)
    }
}
