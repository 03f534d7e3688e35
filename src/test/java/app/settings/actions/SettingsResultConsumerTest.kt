/*
 * Tests SettingsResultConsumer by index: every result goes to a consumer built around one
 * MNConsumer that appends all it is given to received, so tests assert on exactly what and how
 * many values were handed on. Depending on index, the error or list is passed through, an answer
 * of true or false is given, or the consumer also navigates, shows a dialog or ends the activity.
 * One test checks AppConfig.fetchConfiguration directly, and the membership test builds its input
 * from a real diagnosis against the fake backend.
 */
package app.settings.actions

import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.managers.AppSession
import com.syrino.android.app.managers.AppSessionResult
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.bottom.MainFragment
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.AppConfigData
import com.syrino.android.data.json.ListData
import com.syrino.android.features.onboarding.external.models.constants.ExternalMembershipProblem
import com.syrino.android.features.onboarding.external.screens.ExternalOnboardingStepFragment
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.dialogText
import com.syrino.android.testing.idle
import com.syrino.android.testing.top
import com.syrino.android.testing.waitFor
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.dialogs.LoadingDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class SettingsResultConsumerTest : AppTest() {
    /**
     * Shared by all calls in a test, so looping tests clear it before each run to make single()
     * and whole-list checks see only that run.
     */
    private val received = ArrayList<Any?>()
    private val consumer = MNConsumer<Any> { received += it }

    private fun run(index: Int, result: Any) = SettingsResultConsumer(index, consumer).accept(result)

    /**
     * Null when the top fragment is not an onboarding step, which is what the membership test
     * expects when no step opens.
     */
    private fun topTitle() = (top() as? ExternalOnboardingStepFragment)?.title

    @Before
    fun start() {
        app.startMainActivity()
    }

    /**
     * Primary network id 3 here is what kinds 20 and 23 are expected to move
     * AppSession.intermediate to.
     */
    private val configuration = Gson().fromJson("""{"primaryNetwork": {"id": 3, "name": "Primary"}}""", AppConfigData::class.java)

    @Test
    fun otherKindsKeepTheFetchedConfiguration() {
        app.backend.put("/config", """{"primaryNetwork": {"id": 3, "name": "Primary"}}""")
        AppConfig.fetchConfiguration(consumer)
        waitFor("the configuration") { received.isNotEmpty() }
        assertEquals(3L, AppConfig.getPrimaryNetwork().id)
        assertTrue(received.single() is AppConfigData)
    }

    @Test
    fun kind0KeepsTheButtonBusyUntilTheConsumerRunsWhatItGets() {
        val button = LegacyButtonModel()
        run(0, button)
        assertTrue(button.isBusy)
        // Kind 0 hands on a function instead of a value, and only calling it clears the busy flag.
        @Suppress("UNCHECKED_CAST") (received.single() as () -> Unit)()
        assertFalse(button.isBusy)
    }

    @Test
    fun errorKindsHandTheErrorOn() {
        for (index in listOf(1, 3, 4, 5, 6, 7, 8, 9, 10, 11, 13, 15, 16, 17, 27, 28)) {
            received.clear()
            val error = CommandError("failed $index")
            run(index, error)
            // The very same CommandError instance must be passed on, exactly once.
            assertSame("index $index", error, received.single())
        }
        // 17 also shows it
        assertEquals("failed 17", dialogText())
    }

    @Test
    fun listKindsHandTheListOn() {
        val list = ListData(listOf("#a", "#b"))
        // Kind 2 passes the ListData itself, while 12 and 14 pass only its items, ["#a", "#b"].
        for ((index, expected) in listOf(2 to list, 12 to list.items, 14 to list.items)) {
            received.clear()
            run(index, list)
            assertEquals("index $index", expected, received.single())
        }
    }

    @Test
    fun failedFetchKindsAnswerFalse() {
        // Kind 24 answers false even for a successful AppSessionResult, as 18 and 26 do for
        // errors.
        for ((index, result) in listOf(18 to CommandError("x"), 26 to CommandError("x"), 24 to AppSessionResult.success())) {
            received.clear()
            run(index, result)
            assertEquals("index $index", listOf(false), received)
        }
    }

    @Test
    fun kind19LaunchesTheCoreOnSuccessAndAnswersTrueEitherWay() {
        FragmentNavigator.showFragment(Fragment())
        idle()
        run(19, true)
        idle()
        assertTrue(top() is MainFragment)
        run(19, false)
        // A false result is still answered with true.
        assertEquals(listOf(true, true), received)
    }

    @Test
    fun kinds20And23RelaunchOnboardingOnTheConfiguredNetworkOrShowTheError() {
        // Loads the configuration straight into AppConfig, so kinds 20 and 23 find primary network
        // 3 without a fetch.
        AppConfig.onConfigurationFetchComplete(null, configuration)
        for (index in listOf(20, 23)) {
            received.clear()
            run(index, AppSessionResult.success())
            idle()
            assertEquals(listOf(true), received)
            assertEquals(3L, AppSession.intermediate!!.id)
            assertEquals(R.string.onboarding_find_network, topTitle())
            // On failure the error's message is shown, and after the dialog is dismissed the
            // answers for the two runs read [true, false].
            run(index, AppSessionResult.generalFailure(CommandError("offline $index")))
            assertEquals("offline $index", dialogText())
            ShadowDialog.getLatestDialog().dismiss()
            idle()
            assertEquals(listOf(true, false), received)
        }
    }

    @Test
    fun kind21AnswersOrRoutesByTheProblem() {
        run(21, ExternalMembershipProblem.NONE)
        run(21, ExternalMembershipProblem.NEEDS_TO_CONFIRM_NAME)
        idle()
        assertEquals(R.string.onboarding_complete_profile, topTitle())
        run(21, ExternalMembershipProblem.BANNED)
        idle()
        assertEquals(R.string.onboarding_membership_status, topTitle())
        // Three calls give only two answers: NONE answers true, and of the two problem values,
        // each opening a different onboarding step, one answers false.
        assertEquals(listOf(true, false), received)
    }

    @Test
    fun kind22AnswersFalseAndEndsTheAppAfterTheFailure() {
        val error = CommandError("no status")
        run(22, error)
        assertEquals(listOf(false), received)
        // The dialog shows error.toString() rather than just the message, and dismissing it
        // finishes the activity.
        assertEquals(error.toString(), dialogText())
        ShadowDialog.getLatestDialog().dismiss()
        idle()
        assertTrue(app.activity.isFinishing)
    }

    @Test
    fun kind25ShowsTheMembershipStatusOnlyWhenTheDiagnosisFoundAProblem() {
        for ((membership, shown) in listOf("member" to false, "banned" to true)) {
            app.backend.put("/me", """{"id": 1, "name": "Test Member", "networkId": 7, "membership": "$membership"}""")
            var problem: ExternalMembershipProblem? = null
            // The third callback rethrows a diagnosis failure, so a failed /me load fails the test
            // instead of leaving problem null.
            AppSession.membershipStatus.diagnose(null, { problem = it }, { throw it })
            waitFor("the diagnosis") { problem != null }
            LoadingDialog.showDark()
            received.clear()
            SettingsResultConsumer(25, consumer).accept(problem!!)
            idle()
            // The spinner is closed in both cases; "member" answers false and opens no step, while
            // "banned" answers true and opens the membership status step.
            assertFalse(ShadowDialog.getLatestDialog().isShowing)
            assertEquals(membership, listOf(shown), received)
            assertEquals(membership, if (shown) R.string.onboarding_membership_status else null, topTitle())
        }
    }
}
