/*
 * Walks the Google auth model through the bypass strategy. After moving forward, a pending
 * authorisation is cancelled, which must clear pending and leave an empty back stack. signIn then
 * has to post a session carrying the stored email, load a user and end pending.
 */
package app.auth

import com.syrino.android.app.managers.AppSession
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.screens.authentication.social.google.ExternalGoogleAuthFragmentModel
import com.syrino.android.features.onboarding.external.strategy.bypass.ExternalGoogleAuthBypassStrategy
import com.syrino.android.testing.*
import org.junit.Assert.assertTrue
import org.junit.*

class GoogleAuthActionTest : AppTest() {
    @Test
    fun cancelGoesBackAndSignInLoadsTheSession() {
        val a = app.startMainActivity()
        ExternalOnboarding.userCredentials.email = "a@b.c"
        // The user is cleared so the final wait only passes once sign-in loads a new one.
        AppSession.user = null
        val model = ExternalGoogleAuthFragmentModel(ExternalGoogleAuthBypassStrategy())
        model.strategy.goForward()
        idle()
        model.setAuthorizationPending(true)
        model.cancel()
        idle()
        assertTrue(!model.isPending && a.supportFragmentManager.backStackEntryCount == 0)
        model.signIn()
        waitFor("session") { AppSession.user != null && !model.isPending && "a@b.c" in app.backend.get("/sessions").toString() }
    }
}
