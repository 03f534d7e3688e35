/*
 * Exercises SettingsActionConsumer by kind: most kinds open a screen, and others show a dialog,
 * close a spinner, start the store purchases page or refresh a space's feed flag. Every test runs
 * against the main activity started in setup and the shared fake backend. Results are read through
 * the test helpers top() and dialogText(), with idle() where navigation settles once pending work
 * runs and waitFor where a result comes after a request.
 */
package app.settings.actions

import androidx.fragment.app.Fragment
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.flexspaces.fragments.FlexSpaceFragment
import com.syrino.android.features.invite.screens.InviteFragment
import com.syrino.android.features.profile.screens.ProfileEditFragment
import com.syrino.android.features.settings.components.SettingsLabelModel
import com.syrino.android.features.settings.fragments.SettingsAccountFragment
import com.syrino.android.features.settings.fragments.SettingsAppearanceFragment
import com.syrino.android.features.settings.fragments.SettingsChatFragment
import com.syrino.android.features.settings.fragments.SettingsInfoFragment
import com.syrino.android.features.settings.fragments.SettingsNotificationsFragment
import com.syrino.android.features.settings.fragments.SettingsPrivateResponsesFragment
import com.syrino.android.features.settings.fragments.SettingsPurchasesListFragment
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.dialogText
import com.syrino.android.testing.idle
import com.syrino.android.testing.top
import com.syrino.android.testing.waitFor
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.components.NavigationButtonModel
import com.syrino.android.ui.dialogs.LoadingDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import com.syrino.android.app.managers.AppConfig
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class SettingsActionConsumerTest : AppTest() {
    private val button get() = NavigationButtonModel(MNString.fromString("row")) {}

    @Before
    fun start() {
        app.startMainActivity()
    }

    @Test
    fun rowKindsOpenTheirScreens() {
        // Kinds 3 and 5 to 12 all open SettingsPurchasesListFragment and differ only in target, so
        // each is compared by the target of a fragment built with the matching factory rather than
        // by class.
        val lists = mapOf(3 to SettingsPurchasesListFragment.forPastSubscriptions(), 5 to SettingsPurchasesListFragment.forUpcomingCharges(),
            6 to SettingsPurchasesListFragment.forImportedSubscriptions(), 7 to SettingsPurchasesListFragment.forActiveSubscriptions(),
            8 to SettingsPurchasesListFragment.forOneTimePurchases(), 9 to SettingsPurchasesListFragment.forFreePurchases(),
            10 to SettingsPurchasesListFragment.forOtherPurchases(), 11 to SettingsPurchasesListFragment.forTokenGatedPurchases(),
            12 to SettingsPurchasesListFragment.forPendingBundles())
        for ((kind, list) in lists) {
            SettingsActionConsumer(kind).accept(button)
            idle()
            assertEquals("kind $kind", list.target, (top() as SettingsPurchasesListFragment).target)
        }
        // The lists opened above try to load, and a failed load shows a "404 Not Found" dialog;
        // waiting here means it has appeared before the next screens are opened and checked.
        waitFor("the failed load's error") { dialogText() == "404 Not Found" }
        // Kind 13 takes a plain ButtonModel and kind 1 an OwnableSpace, while every other row gets
        // a fresh NavigationButtonModel.
        listOf(
            Triple(13, ButtonModel(), InviteFragment::class.java),
            Triple(16, button, SettingsAccountFragment::class.java),
            Triple(17, button, ProfileEditFragment::class.java),
            Triple(18, button, SettingsPrivateResponsesFragment::class.java),
            Triple(19, button, SettingsNotificationsFragment::class.java),
            Triple(20, button, SettingsAppearanceFragment::class.java),
            Triple(21, button, SettingsChatFragment::class.java),
            Triple(22, button, SettingsInfoFragment::class.java),
            Triple(1, OwnableSpace(21), FlexSpaceFragment::class.java),
        ).forEach { (kind, obj, screen) ->
            SettingsActionConsumer(kind).accept(obj)
            // Retries until the expected class is on top, which also covers screens that open only
            // after a request.
            waitFor("kind $kind") { screen.isInstance(top()) }
        }
    }

    @Test
    fun networkInfoShowsThePopup() {
        SettingsActionConsumer(0).accept(SettingsLabelModel())
        idle()
        assertEquals("Test Network", dialogText(androidx.appcompat.R.id.alertTitle))
    }

    @Test
    fun failureShowsTheErrorThenGoesBack() {
        FragmentNavigator.showFragment(Fragment())
        idle()
        // With one fragment pushed, kind 4 given an error both shows its message and pops back to
        // an empty back stack.
        SettingsActionConsumer(4).accept(CommandError("No such list"))
        idle()
        assertEquals("No such list", dialogText())
        assertEquals(0, app.activity.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun loadingDoneClosesTheSpinner() {
        LoadingDialog.showDark()
        val spinner = ShadowDialog.getLatestDialog()
        SettingsActionConsumer(14).accept(true)
        assertFalse(spinner.isShowing)
    }

    @Test
    fun purchaseKindsOpenTheStorePurchasesPage() {
        val row = button
        // Kinds 15 and 23 both start apiBaseUrl + "/purchases", one from a navigation row and one
        // from a LegacyButtonModel, and the row must not be left busy.
        SettingsActionConsumer(15).accept(row)
        SettingsActionConsumer(23).accept(LegacyButtonModel())
        val started = shadowOf(app.activity.application)
        for (i in 1..2) assertEquals(AppConfig.apiBaseUrl + "/purchases", started.nextStartedActivity.dataString)
        assertFalse(row.isBusy)
    }

    @Test
    fun spaceKindChecksTheFeedForNewActivity() {
        // The stub answers hasNewActivity true, so kind 24 must fetch it and set the flag on the
        // very OwnableSpace it was handed.
        app.backend.put("/spaces/21/feed/activity", """{"hasNewActivity": true}""")
        val space = OwnableSpace(21)
        SettingsActionConsumer(24).accept(space)
        waitFor("the check") { space.feedFeature.hasNewActivity }
    }
}
