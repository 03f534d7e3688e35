package app.handlers2

import android.view.*
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.managers.AppSession
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.bottom.MainFragment
import app.auth.GoogleAuthAction
import com.syrino.android.contexts.MBApplication
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.screens.authentication.social.google.ExternalGoogleAuthFragmentModel
import com.syrino.android.features.onboarding.external.strategy.bypass.ExternalGoogleAuthBypassStrategy
import com.syrino.android.features.settings.fragments.*
import com.syrino.android.testing.*
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class DispatchConsumerTest {
    @get:Rule val app = AppRule()

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun texts(f: Fragment) = views(f.requireView()).mapNotNull { (it as? TextView)?.text?.toString() }

    private fun show(f: Fragment) = f.also { app.startMainActivity(); FragmentNavigator.showFragment(f); idle() }

    private fun tap(f: Fragment, t: String) = views(f.requireView()).first { (it as? TextView)?.text == t }.performClick()

    @Test
    fun purchasesListTheSummaryAndOpenAPlan() {
        val list = { items: String, count: Int -> """{"items": [$items], "totalCount": $count}""" }
        app.backend.put("/payments_summary", """{"upcomingCharges": ${list("""{"name": "Gold"}""", 2)},
            "subscriptions": ${list("""{"name": "Silver", "id": 4}""", 1)}, """ +
            listOf("imported", "purchases", "free", "other", "tokenGated", "pending", "pastSubscriptions").joinToString { "\"$it\": ${list("", 0)}" } + "}")
        val f = show(SettingsPurchasesFragment())
        waitFor("rows") { "Silver" in texts(f) }
        assertEquals(listOf("Gold", "Upcoming charges", "Gold", "View all", "Active Subscriptions", "Silver"), texts(f).drop(1))
        tap(f, "Silver")
        assertEquals("${app.backend.url}/bundles/4/plan", shadowOf(MBApplication.instance).nextStartedActivity.dataString)
    }

    @Test
    fun gifAutoplaySwitchSavesTheChange() {
        tap(show(SettingsAppearanceFragment()), "Autoplay GIFs")
        waitFor("save") { app.backend.get("/me")!!.asJsonObject["gifAutoplay"]?.asBoolean == true }
    }

    @Test
    fun signOutEndsTheSession() {
        app.backend.put("/sessions", "{}")
        tap(show(SettingsRootFragment()), "Sign out")
        waitFor("out") { AppSession.user == null }
    }

    @Test
    fun migrationSendsTheRequestItsFlagPicks() {
        app.startMainActivity()
        mapOf(true to "verification_emails", false to "finalizations").forEach { (verify, path) ->
            val pill = ButtonModel()
            DispatchConsumer(MigrationAuthorizationPopup().apply { requiresEmailVerification.value = verify }, 10).accept(pill)
            waitFor(path) { app.backend.get("/imported_subscriptions/$path") != null && !pill.isBusy }
        }
    }

    private fun googleSignIn(email: String?) = ExternalGoogleAuthFragmentModel(ExternalGoogleAuthBypassStrategy()).apply {
        app.startMainActivity()
        ExternalOnboarding.userCredentials.email = email
        AppSession.user = null
        strategy.goForward()
        setAuthorizationPending(true)
        GoogleAuthAction(this, 0).run()
    }

    @Test
    fun googleSignInLoadsTheSession() {
        val model = googleSignIn("a@b.c")
        waitFor("session") { AppSession.user != null && !model.isPending }
        assertEquals("google-id-token:a@b.c", app.backend.get("/sessions")!!.asJsonArray[0].asJsonObject["google_token"].asString)
        assertTrue(FragmentNavigator.getCurrentFragment() is MainFragment)
    }

    @Test
    fun cancelledGoogleSignInGoesBackQuietly() {
        val model = googleSignIn(null)
        idle()
        assertFalse(model.isPending)
        assertTrue(FragmentNavigator.getCurrentFragment() is MainFragment)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }
}
