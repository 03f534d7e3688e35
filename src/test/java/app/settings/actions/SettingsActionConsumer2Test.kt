/*
 * Drives SettingsActionConsumer2 one integer kind at a time and checks what each leaves behind:
 * the fragment on top and its URL, started browser pages, dialogs, toasts, the spinner, back-stack
 * depth and the current user's pending changes. Setup stubs network 7 with an external terms URL
 * before starting the main activity, so kinds that read the network see that data. Each call
 * builds a fresh consumer, so the only state carried between calls is the activity, the fake
 * backend and User.current().
 */
package app.settings.actions

import androidx.fragment.app.Fragment
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.models.User
import com.syrino.android.features.profile.screens.SSOProfileDialog
import com.syrino.android.features.settings.fragments.SettingsDeleteAccountFragment
import com.syrino.android.features.settings.fragments.SettingsLeaveFragment
import com.syrino.android.features.settings.fragments.SettingsNotificationsListFragment
import com.syrino.android.features.web3.screens.WalletManagementFragment
import com.syrino.android.features.webui.WebUiFragment
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.dialogText
import com.syrino.android.testing.idle
import com.syrino.android.testing.top
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.components.NavigationButtonModel
import com.syrino.android.ui.dialogs.LoadingDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class SettingsActionConsumer2Test : AppTest() {
    /**
     * A getter, not a stored value: each read builds a new NavigationButtonModel, so a test that
     * must check the same button later keeps it in a local first.
     */
    private val button get() = NavigationButtonModel(MNString.fromString("row")) {}

    @Before
    fun start() {
        // Kind 21's expected URL below is this externalTermsUrl, so the two must change together.
        app.backend.put("/networks/7", """{"id": 7, "name": "Test Network", "externalTermsUrl": "https://garden.example/terms"}""")
        app.startMainActivity()
    }

    @Test
    fun screenKindsOpenTheirScreens() {
        val base = AppConfig.apiBaseUrl
        // Each triple is kind, expected top fragment class and, for WebUiFragment rows, the
        // expected URL, where null skips the URL check. Kinds 21, 22 and 23 all open WebUiFragment
        // and differ only in URL: 21 takes the network's own terms page, 22 and 23 the API base
        // plus /terms and /privacy.
        listOf(
            Triple(14, WebUiFragment::class.java, "$base/networks/7/zoom"),
            Triple(15, WalletManagementFragment::class.java, null),
            Triple(16, SettingsLeaveFragment::class.java, null),
            Triple(17, SettingsDeleteAccountFragment::class.java, null),
            Triple(21, WebUiFragment::class.java, "https://garden.example/terms"),
            Triple(22, WebUiFragment::class.java, "$base/terms"),
            Triple(23, WebUiFragment::class.java, "$base/privacy"),
            Triple(27, SettingsNotificationsListFragment::class.java, null),
        ).forEach { (kind, screen, url) ->
            SettingsActionConsumer2(kind).accept(button)
            idle()
            assertEquals("kind $kind", screen, top()!!.javaClass)
            if (url != null) assertEquals("kind $kind", url, (top() as WebUiFragment).url)
        }
    }

    @Test
    fun browserKindsOpenTheirPages() {
        // This instance must still be not busy once kind 13 has started its page.
        val billing = button
        SettingsActionConsumer2(13).accept(billing)
        // Kind 99 is expected to open the same billing page as 13, and kind 28, given a
        // LegacyButtonModel, opens the report-problem link.
        SettingsActionConsumer2(99).accept(button)
        SettingsActionConsumer2(28).accept(LegacyButtonModel())
        val started = shadowOf(app.activity.application)
        val pages = (1..3).map { started.nextStartedActivity.dataString }
        // Latest first.
        assertEquals(listOf(AppConfig.getReportProblemLink(), AppConfig.apiBaseUrl + "/billing",
            AppConfig.apiBaseUrl + "/billing"), pages)
        assertFalse(billing.isBusy)
    }

    @Test
    fun updateEmailShowsTheSsoDialog() {
        // Kind 12 is expected to leave an alert titled "Update Your Email", not an
        // SSOProfileDialog fragment on top.
        SettingsActionConsumer2(12).accept(button)
        idle()
        assertTrue(top() !is SSOProfileDialog)
        assertEquals("Update Your Email", dialogText(androidx.appcompat.R.id.alertTitle))
    }

    @Test
    fun failureClosesTheSpinnerAndShowsTheError() {
        // The spinner is opened and captured first, so the check is that kind 7 dismisses this
        // same dialog before showing the error message.
        LoadingDialog.showDark()
        val spinner = ShadowDialog.getLatestDialog()
        SettingsActionConsumer2(7).accept(CommandError("Save failed"))
        assertFalse(spinner.isShowing)
        assertEquals("Save failed", dialogText())
    }

    @Test
    fun backKindsGoBack() {
        FragmentNavigator.showFragment(Fragment())
        idle()
        SettingsActionConsumer2(19).accept(ButtonModel())
        idle()
        // One fragment was pushed, so a count of 0 shows kind 19 popped exactly one entry.
        assertEquals(0, app.activity.supportFragmentManager.backStackEntryCount)
        // 26: the error first; closing it leaves the screen
        FragmentNavigator.showFragment(Fragment())
        idle()
        SettingsActionConsumer2(26).accept(CommandError("No settings"))
        idle()
        // Still 1: kind 26 does not go back until its error dialog is closed.
        assertEquals(1, app.activity.supportFragmentManager.backStackEntryCount)
        ShadowDialog.getLatestDialog().dismiss()
        idle()
        assertEquals(0, app.activity.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun saveResultsToastAndDropUnsavedChanges() {
        SettingsActionConsumer2(18).accept(true)
        assertEquals("Settings saved", ShadowToast.getTextOfLatestToast())
        // A pending change is seeded so the test can see kind 20 empty User.current().changes as
        // well as toasting the error.
        User.current().changes["private_chat"] = false
        SettingsActionConsumer2(20).accept(CommandError("Chat not saved"))
        assertEquals("Chat not saved", ShadowToast.getTextOfLatestToast())
        assertTrue(User.current().changes.isEmpty())
        User.current().changes["notifications"] = false
        SettingsActionConsumer2(25).accept(CommandError("Not saved"))
        assertTrue(User.current().changes.isEmpty())
        // Kind 25 also empties pending changes but, as the unchanged latest toast shows, posts no
        // toast of its own.
        assertEquals("Chat not saved", ShadowToast.getTextOfLatestToast())
    }
}
