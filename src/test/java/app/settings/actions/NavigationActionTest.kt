/*
 * Runs NavigationAction for kind constants and a few bare numbers against the main activity
 * started before each test, and checks each kind's effect. Effects covered are analytics events
 * posted to the test backend, going back, which screen is shown, the full-screen dialog closing,
 * the chat tab, a help link, the soft keyboard and the onboarding flag. Most checks follow idle so
 * posted fragment transactions and requests have landed.
 */
package app.settings.actions

import android.content.Intent
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import app.settings.actions.NavigationAction.Companion.NAV_COMPLETION_SCREEN
import app.settings.actions.NavigationAction.Companion.NAV_CONVERSATION_DETAIL_SHOW
import app.settings.actions.NavigationAction.Companion.NAV_CONVERSATION_MEMBER_FRAG_BACK
import app.settings.actions.NavigationAction.Companion.NAV_DISMISS_NOTIFICATIONS
import app.settings.actions.NavigationAction.Companion.NAV_DISMISS_ONBOARDING
import app.settings.actions.NavigationAction.Companion.NAV_EMAIL_MEMBERS_COMPLETED
import app.settings.actions.NavigationAction.Companion.NAV_INTERNAL_GATES
import app.settings.actions.NavigationAction.Companion.NAV_MODERATOR_CONVERSATION_MANAGEMENT
import app.settings.actions.NavigationAction.Companion.NAV_NETWORK_REF_LINK
import app.settings.actions.NavigationAction.Companion.NAV_NETWORK_ROOT
import app.settings.actions.NavigationAction.Companion.NAV_SPACE_CHAT
import app.settings.actions.NavigationAction.Companion.NAV_WALLET_ADDED
import app.settings.actions.NavigationAction.Companion.NAV_WALLET_HELP
import app.settings.actions.NavigationAction.Companion.NAV_WALLET_LINKED
import app.settings.actions.NavigationAction.Companion.NAV_WALLET_REMOVED
import com.google.android.material.tabs.TabLayout
import com.syrino.android.R
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.bottom.MainFragment
import com.syrino.android.features.onboarding.external.screens.ExternalOnboardingStepFragment
import com.syrino.android.features.settings.fragments.SettingsChatFragment
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.idle
import com.syrino.android.testing.top
import com.syrino.android.testing.waitFor
import com.syrino.android.ui.components.todo.base.BaseCompositeComponent
import com.syrino.android.ui.dialogs.FullScreenContainerDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class NavigationActionTest : AppTest() {
    @Before
    fun start() {
        app.startMainActivity()
    }

    @Test
    fun analyticsKindsPostTheirEvents() {
        // 28 is passed as a bare number next to the constants; five kinds must give five events,
        // two of them with the same name.
        val kinds = listOf(NAV_NETWORK_REF_LINK, NAV_WALLET_LINKED, NAV_WALLET_ADDED, NAV_WALLET_REMOVED, 28)
        for (kind in kinds) NavigationAction(kind).run()
        // Events arrive asynchronously; waiting on the count ends once one event per kind is
        // stored.
        waitFor("the events") { app.backend.get("/analytics/events")?.asJsonArray?.size() == kinds.size }
        val events = app.backend.get("/analytics/events")!!.asJsonArray.map { it.asJsonObject }
        // Both lists are sorted so the order in which events arrive does not matter.
        assertEquals(
            listOf("shared from invite accepted popup", "clicked member_funnel", "clicked add-wallet link on your-settings",
                "clicked disconnect wallet button on your-settings", "clicked member_funnel").sorted(),
            events.map { it["event"].asString }.sorted())
        // Only events whose network_id is present and not JSON null are considered; the first of
        // these must carry 7.
        assertEquals(7L, events.first { it["network_id"]?.isJsonNull == false }["network_id"].asLong)
    }

    @Test
    fun backKindsGoBack() {
        // 99 has no branch: navigation continues
        for (kind in listOf(NAV_EMAIL_MEMBERS_COMPLETED, 9, NAV_CONVERSATION_MEMBER_FRAG_BACK, 21, 99)) {
            // A blank fragment is pushed each round so there is a screen to go back from.
            FragmentNavigator.showFragment(Fragment())
            idle()
            NavigationAction(kind).run()
            idle()
            // Each kind must leave MainFragment on top; the message names the kind that failed.
            assertTrue("kind $kind", top() is MainFragment)
        }
        // One of the kinds in the loop shows this toast; only the latest toast is checked.
        assertEquals("Message sent", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun screenKindsShowTheirScreen() {
        val table = mapOf(
            NAV_MODERATOR_CONVERSATION_MANAGEMENT to "SettingsChatFragment",
            NAV_INTERNAL_GATES to "InternalOnboardingFragment",
            NAV_NETWORK_ROOT to "Complete your profile",
            NAV_COMPLETION_SCREEN to "Complete your profile",
        )
        // mapOf keeps insertion order, so the kinds run as written, each followed by a back press.
        for ((kind, screen) in table) {
            NavigationAction(kind).run()
            idle()
            val shown = top()!!
            // Onboarding steps are matched by their title string and other screens by class simple
            // name; both network root and completion kinds must open the step titled "Complete
            // your profile".
            assertEquals("kind $kind", screen, (shown as? ExternalOnboardingStepFragment)?.let { app.activity.getString(it.title) } ?: shown.javaClass.simpleName)
            // Going back after each check leaves the next kind's screen on top.
            FragmentNavigator.handleBackPressed()
            idle()
        }
    }

    @Test
    fun kinds22And24CloseTheFullScreenFlow() {
        for (kind in listOf(NAV_INTERNAL_GATES, NAV_DISMISS_NOTIFICATIONS)) {
            // A blank fragment opens the full-screen dialog each round, so every kind has one to
            // close.
            FullScreenContainerDialog.show(Fragment())
            NavigationAction(kind).run()
            idle()
            assertNull(app.activity.supportFragmentManager.findFragmentByTag(FullScreenContainerDialog.TAG))
        }
    }

    @Test
    fun kind7ShowsTheChatTab() {
        NavigationAction(NAV_SPACE_CHAT).run()
        // Checked without idle, so the tab selection must happen inside run.
        assertEquals(1, app.activity.findViewById<TabLayout>(R.id.main_tabs).selectedTabPosition)
    }

    @Test
    fun kind13OpensTheHelpPage() {
        NavigationAction(NAV_WALLET_HELP).run()
        val intent = shadowOf(app.activity.application).nextStartedActivity
        // The help URL is built from the backend's base URL, and the intent must be ACTION_VIEW.
        assertEquals(Intent.ACTION_VIEW to app.backend.url + "/help", intent.action to intent.dataString)
    }

    @Test
    fun kinds15And20ShowTheKeyboard() {
        val manager = app.activity.getSystemService(InputMethodManager::class.java)
        val keyboard = shadowOf(manager)
        for (kind in listOf(15, NAV_CONVERSATION_DETAIL_SHOW)) {
            // The keyboard is hidden first each round, so a visible keyboard can only come from
            // the action.
            manager.hideSoftInputFromWindow(app.activity.window.decorView.windowToken, 0)
            NavigationAction(kind).run()
            assertTrue("kind $kind", keyboard.isSoftInputVisible)
        }
    }

    @Test
    fun kind23MarksTheOnboardingActionHandled() {
        // The flag is static, so it is reset before the action to make the assertion meaningful.
        BaseCompositeComponent.actionHandled = false
        NavigationAction(NAV_DISMISS_ONBOARDING).run()
        assertTrue(BaseCompositeComponent.actionHandled)
    }
}
