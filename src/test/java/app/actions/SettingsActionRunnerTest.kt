/*
 * Drives SettingsActionRunner by kind number and checks each kind's visible effect on the running
 * app: screens closed, shown or brought back, dialogs dismissed, events sent, browser links opened
 * and member data reloaded. Each kind runs through the run helper, which idles the main looper so
 * posted work has finished before the assertions. Several tests loop over kinds that share one
 * outcome, resetting the starting screen or user before each.
 */
package app.actions

import androidx.lifecycle.lifecycleScope
import com.syrino.android.R
import com.syrino.android.app.events.Event
import com.syrino.android.app.events.EventBus
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.managers.AppSession
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.data.json.UserData
import com.syrino.android.data.models.User
import com.syrino.android.features.notifications.NotificationsUpdatedEvent
import com.syrino.android.features.onboarding.external.screens.ExternalOnboardingStepFragment
import com.syrino.android.features.profile.screens.ProfileFragment
import com.syrino.android.features.search.SearchResults
import com.syrino.android.features.settings.fragments.MigrationAuthorizationPopup
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.idle
import com.syrino.android.testing.top
import com.syrino.android.testing.waitFor
import com.syrino.android.ui.dialogs.LoadingDialog
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class SettingsActionRunnerTest : AppTest() {
    private fun run(kind: Int) {
        SettingsActionRunner(kind).run()
        idle()
    }

    @Test
    fun goingBackKindsCloseTheScreen() {
        app.startMainActivity()
        // Each kind gets a fresh popup on top, so a pass means that kind itself closed it rather
        // than an earlier iteration.
        for (kind in listOf(4, 17, 28, 99)) {
            FragmentNavigator.showFragment(MigrationAuthorizationPopup.create())
            idle()
            run(kind)
            assertTrue("kind $kind", top() !is MigrationAuthorizationPopup)
        }
        // Checked once after the loop, so at least one of these kinds posts this toast; which one
        // is not pinned down here.
        assertEquals("Your plan has been changed.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun loadingClosesAndNotificationsUpdate() {
        val activity = app.startMainActivity()
        val events = mutableListOf<Event>()
        // The collector is launched on the activity's lifecycle scope before the kinds run, and
        // waitFor below gives it time to receive the event.
        activity.lifecycleScope.launch { EventBus.events.collect { events += it } }
        for (kind in listOf(7, 17)) {
            LoadingDialog.showDark()
            run(kind)
            assertFalse("kind $kind", ShadowDialog.getLatestDialog().isShowing)
        }
        waitFor("the event") { events.any { it is NotificationsUpdatedEvent } }
    }

    @Test
    fun onboardingFlowsOpenAtTheirScreen() {
        app.startMainActivity()
        // Kinds 9 and 10 are both expected to land on plan selection; 11 opens account management
        // and 12 the questions step.
        for ((kind, title) in listOf(9 to R.string.onboarding_plan_selection, 10 to R.string.onboarding_plan_selection,
                11 to R.string.onboarding_account_management, 12 to R.string.onboarding_questions)) {
            run(kind)
            assertEquals("kind $kind", title, (top() as ExternalOnboardingStepFragment).title)
        }
        assertTrue(AppSession.membershipStatus.isSwitchingBundles)
    }

    @Test
    fun purchasesAndBillingOpenInTheBrowser() {
        app.startMainActivity()
        val apple = User(UserData(1, "Test Member", 7, isPastDueSubscriptionApple = true))
        // Kind 20 is checked twice: a regular member gets the billing page, while a member flagged
        // isPastDueSubscriptionApple gets the Apple subscription management link.
        for ((kind, user, url) in listOf(Triple(19, User.current(), AppConfig.apiBaseUrl + "/purchases"),
                Triple(20, User.current(), AppConfig.apiBaseUrl + "/billing"), Triple(20, apple, AppConfig.getSubscriptionAppleManageLink()))) {
            AppSession.user = user
            run(kind)
            assertEquals("kind $kind", url, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString)
            // The ?. with a false fallback lets this pass when no dialog has been shown at all.
            assertFalse(ShadowDialog.getLatestDialog()?.isShowing ?: false)
        }
    }

    @Test
    fun profileComesBackOnTop() {
        app.startMainActivity()
        FragmentNavigator.showFragment(ProfileFragment.create(1))
        FragmentNavigator.showFragment(MigrationAuthorizationPopup.create())
        FragmentNavigator.showFragment(MigrationAuthorizationPopup.create())
        idle()
        // Two popups sit above the profile; kind 15 is expected to pop both so the profile with
        // userId 1 is on top again.
        run(15)
        assertEquals(1L, (top() as ProfileFragment).userId)
    }

    @Test
    fun searchResultsAreCleared() {
        SearchResults.items += "Seed Swap"
        // No activity is started here, so kind 18 has to clear SearchResults without any screen
        // present.
        run(18)
        assertTrue(SearchResults.items.isEmpty())
    }

    @Test
    fun migrationAuthorizationIsShown() {
        app.startMainActivity()
        run(21)
        assertTrue(top() is MigrationAuthorizationPopup)
    }

    @Test
    fun savedPrivateChatSettingsReloadTheMember() {
        app.startMainActivity()
        // The stubbed /me renames the member; kind 23 must refetch it, and waitFor allows for the
        // request finishing asynchronously.
        app.backend.put("/me", """{"id": 1, "name": "Renamed Member", "networkId": 7}""")
        run(23)
        waitFor("the reload") { User.current().name == "Renamed Member" }
    }
}
