/*
 * Drives the forgot-password flow against the app's fake backend and checks what the backend
 * recorded, which dialogs appeared and which fragment is on top. Each test starts the main
 * activity with stored credentials, then reaches a screen by calling goForward on a subprime
 * strategy. The sending screen posts the stored email to /password_resets. On success it moves to
 * the password-sent screen after two delays; on failure it shows an error dialog, and dismissing
 * that dialog returns to MainFragment. On the password-sent screen, a click signs in with the same
 * credentials, and a failed session result shows a sign-in-failed dialog.
 */
package com.syrino.android.features.onboarding

import com.syrino.android.R
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.managers.AppSessionResult
import com.syrino.android.app.navigation.bottom.MainFragment
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.screens.forgotpassword.ExternalAlertPasswordSentFragment
import com.syrino.android.features.onboarding.external.screens.forgotpassword.ExternalForgotPasswordSendingFragment
import com.syrino.android.features.onboarding.external.strategy.subprime.ExternalForgotPasswordSubPrimeStrategy
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.dialogText
import com.syrino.android.testing.idle
import com.syrino.android.testing.top
import com.syrino.android.testing.waitFor
import app.lambda.adapters.PasswordSentConsumer
import java.util.concurrent.TimeUnit.MILLISECONDS
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The forgot-password flow: ForgotPasswordSendingAction and ForgotPasswordRunnable on the sending screen,
 * PasswordSentConsumer on the "password sent" screen.
 */
class ForgotPasswordFlowTest : AppTest() {
    @Before
    fun start() {
        // The activity must be running before any strategy pushes screens. The credentials set
        // next are the values the tests later read back from the recorded requests.
        app.startMainActivity()
        ExternalOnboarding.userCredentials.email = "ann@example.com"
        ExternalOnboarding.userCredentials.password = "new secret"
    }

    private fun sendingScreen(): ExternalForgotPasswordSendingFragment {
        // One goForward from a fresh strategy lands on the sending screen. idle lets the fragment
        // transaction finish before top() reads it.
        ExternalForgotPasswordSubPrimeStrategy().goForward()
        idle()
        return top() as ExternalForgotPasswordSendingFragment
    }

    @Test
    fun sentResetShowsTheSentStateThenMovesOnAfterTwoDelays() {
        val model = sendingScreen().viewModel
        // Polls until the sending screen has posted exactly one request, so the index 0 read below
        // is that request.
        waitFor("the reset request") { app.backend.get("/password_resets")?.asJsonArray?.size() == 1 }
        assertEquals("ann@example.com", app.backend.get("/password_resets")!!.asJsonArray[0].asJsonObject["email"].asString)
        // The sent state comes 2 s after the answer, the next screen 2 s later
        waitFor("the sent state") { ShadowLooper.idleMainLooper(100, MILLISECONDS); model.spinnerViewModel.isDone }
        assertTrue(model.requestSentViewModel.isVisible)
        // The sent state is shown while the sending screen is still on top; the move to the next
        // screen comes only after the second delay.
        assertTrue(top() is ExternalForgotPasswordSendingFragment)
        ShadowLooper.idleMainLooper(2000, MILLISECONDS)
        assertTrue(top() is ExternalAlertPasswordSentFragment)
    }

    @Test
    fun failedResetGoesBackOnceTheErrorIsDismissed() {
        // With an empty API base URL the request fails before it is sent, which produces the "No
        // API address" message checked below.
        AppConfig.apiBaseUrl = ""
        sendingScreen()
        idle()
        assertEquals("No API address for /password_resets", dialogText())
        ShadowDialog.getLatestDialog().dismiss()
        idle()
        // Dismissing the error dialog leaves the flow entirely and returns to the main screen, not
        // to an earlier onboarding step.
        assertTrue(top() is MainFragment)
    }

    private fun passwordSentScreen(): ExternalAlertPasswordSentFragment {
        val strategy = ExternalForgotPasswordSubPrimeStrategy()
        strategy.goForward()
        idle()
        // The second goForward on the same strategy moves from the sending screen to the
        // password-sent screen.
        strategy.goForward()
        idle()
        return top() as ExternalAlertPasswordSentFragment
    }

    @Test
    fun signInButtonSignsInWithTheCredentialsAndEndsTheFlow() {
        // A click on the screen's root view starts sign-in. The session request posted to
        // /sessions carries the email and password stored in start.
        passwordSentScreen().requireView().performClick()
        waitFor("the flow to end") { top() is MainFragment }
        val session = app.backend.get("/sessions")!!.asJsonArray[0].asJsonObject
        assertEquals("ann@example.com" to "new secret", session["email"].asString to session["password"].asString)
    }

    @Test
    fun failedSignInShowsTheSignInFailedDialog() {
        // Passes a general failure, wrapping a 401 command error, straight to the consumer, so no
        // backend call is made.
        PasswordSentConsumer(passwordSentScreen().viewModel, 1).accept(AppSessionResult.generalFailure(CommandError("401")))
        assertEquals("Sign in failed", dialogText(androidx.appcompat.R.id.alertTitle))
        assertEquals(app.activity.getString(R.string.sign_in_failed_message), dialogText())
        // A failed sign-in leaves the password-sent screen in place under the dialog.
        assertTrue(top() is ExternalAlertPasswordSentFragment)
    }
}
