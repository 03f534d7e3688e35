/*
 * Feeds SwitchConsumer a kind and a value and checks the side effect. Error kinds show the message
 * as a toast or a dialog and may close the loading dialog, and some failure kinds are logged.
 * Other kinds open the help page, start account management, send a new push token to the
 * installation, or react to the location permission result. accept idles the main looper after
 * each call, so UI effects are in place before the assertions run.
 */
package app.actions4

import android.content.Intent
import android.location.Location
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.utils.LocationTracker
import com.syrino.android.features.onboarding.external.component.ExternalSignedInAsModel
import com.syrino.android.features.onboarding.external.screens.ExternalOnboardingStepFragment
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.dialogText
import com.syrino.android.testing.idle
import com.syrino.android.testing.top
import com.syrino.android.testing.waitFor
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.dialogs.LoadingDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import timber.log.Timber

class SwitchConsumerTest : AppTest() {
    @Before
    fun start() {
        app.startMainActivity()
    }

    private fun accept(kind: Int, value: Any) {
        SwitchConsumer(kind).accept(value)
        idle()
    }

    @Test
    fun errorKindsShowTheMessageAndMostCloseLoading() {
        // kind to (shown as a toast, closes loading)
        val table = mapOf(1 to (true to true), 99 to (true to true), 2 to (false to true), 11 to (false to true), 23 to (false to false))
        // Each round opens a fresh dark loading dialog, so closing is judged for that kind alone;
        // kinds 2 and 11 show a message dialog, which is dismissed before the next round.
        for ((kind, effect) in table) {
            LoadingDialog.showDark()
            val loading = ShadowDialog.getLatestDialog()
            accept(kind, CommandError("failed $kind"))
            if (effect.first) {
                assertEquals("failed $kind", ShadowToast.getTextOfLatestToast())
            } else {
                assertEquals("failed $kind", dialogText())
                ShadowDialog.getLatestDialog().dismiss()
            }
            // The expected closing is compared with the loading dialog no longer showing; 23 is
            // the only kind in the table that leaves it up.
            assertEquals("kind $kind", effect.second, !loading.isShowing)
            // Closes loading in every round, including kind 23, so the next round starts from a
            // clean state.
            LoadingDialog.close()
        }
    }

    @Test
    fun failureKindsAreLogged() {
        val logged = mutableListOf<String>()
        // This tree collects every logged message; the filter below keeps only the failure lines,
        // so other logging during accept cannot break the check.
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { logged += message }
        })
        accept(0, CommandError("busy"))
        accept(6, CommandError("gone"))
        // Kind 18 takes a plain throwable rather than a CommandError and logs its message.
        accept(18, IllegalStateException("offline"))
        // Removes the tree so later tests stop writing into this list.
        Timber.uprootAll()
        assertEquals(listOf("Could not follow user: busy", "Could not unfollow user: gone", "Failed to complete token refresh: offline"),
            logged.filter { it.startsWith("Could") || it.startsWith("Failed") })
    }

    @Test
    fun helpButtonsOpenTheHelpPage() {
        accept(26, LegacyButtonModel())
        val intent = shadowOf(app.activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(AppConfig.helpPageLink, intent.dataString)
    }

    @Test
    fun signedInAsBeginsAccountManagement() {
        accept(14, ExternalSignedInAsModel())
        assertTrue(top() is ExternalOnboardingStepFragment)
    }

    @Test
    fun aNewPushTokenUpdatesTheInstallation() {
        // A default FirebaseApp is set up with minimal test options before kind 17 handles the
        // token.
        FirebaseApp.initializeApp(app.activity, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("key")
            .setProjectId("test").setGcmSenderId("1").build())
        accept(17, "token-1234")
        // The installation update arrives asynchronously, so the test polls the backend until the
        // body is there.
        waitFor("the installation") { app.backend.get("/installation") != null }
        assertEquals("\"token-1234\"", app.backend.get("/installation")!!.asJsonObject["device_token"].toString())
    }

    @Test
    fun grantedLocationPermissionReadsTheLastLocation() {
        LocationTracker.lastLocation = Location("before")
        // A false grant leaves the stored location untouched; a true grant replaces it with the
        // last location read, which is null here.
        accept(12, false)
        assertNotNull(LocationTracker.lastLocation)
        accept(12, true)
        assertNull(LocationTracker.lastLocation)
    }
}
