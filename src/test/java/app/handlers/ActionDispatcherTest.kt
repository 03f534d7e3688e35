/*
 * Tests ActionDispatcher, whose kind number chooses what it does with the two objects it is built
 * from when accept is called. The cases cover onboarding models that leave no next screen set,
 * debouncing through an MNDebouncer, a sign-up error that re-enables a button and shows a toast,
 * and a wallets page fetched from the test backend.
 */
package app.handlers

import app.signup.ErrorConsumer
import com.syrino.android.app.callbacks.*
import com.syrino.android.app.component.spinner.SpinnerModel
import com.syrino.android.app.network.*
import com.syrino.android.features.onboarding.external.screens.*
import com.syrino.android.features.onboarding.external.screens.authentication.signup.ExternalNetworkJoinSignUpFragmentModel
import com.syrino.android.features.onboarding.external.screens.forgotpassword.ExternalForgotPasswordPromptFragmentModel
import com.syrino.android.features.onboarding.external.strategy.ExternalNoOpStrategy
import com.syrino.android.features.web3.adapters.models.Wallets
import com.syrino.android.testing.*
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class ActionDispatcherTest : AppTest() {
    @Test
    fun onboardingGoesOn() {
        app.startMainActivity()
        // The spinner is transitioned once here and shared by kinds 1 and 2.
        val done = SpinnerModel().apply { transition() }
        listOf<(ExternalNoOpStrategy) -> Triple<Int, Any, Any?>>(
            { Triple(1, done, ExternalNonpaidPlanBuyFragmentModel(it)) },
            { Triple(2, done, ExternalPaymentSuccessFragmentModel(it)) },
            { Triple(22, ExternalForgotPasswordPromptFragmentModel(it).apply { emailEditModel.inputText.value = "a@b.co" }, object : com.syrino.android.presenters.utils.SubscriptionHandler {}) },
        ).forEach { make ->
            val strategy = ExternalNoOpStrategy()
            // Each factory receives its own fresh strategy, so the null currentScreenType checked
            // next belongs to that kind alone.
            val (kind, primary, secondary) = make(strategy)
            ActionDispatcher(primary, secondary, kind).accept(null)
            assertNull("kind $kind", strategy.currentScreenType)
        }
    }

    @Test
    fun debounced() {
        val debouncer = MNDebouncer(0)
        var calls = 0
        var release: Runnable? = null
        // Kind 5 hands the handler the payload and a release Runnable. The second accept comes
        // while the first is held and is dropped. After release, the third runs, so calls is 2.
        val held = ActionDispatcher(debouncer, { _: Any?, r: Any? -> calls++; release = r as Runnable }, 5)
        held.accept(1); held.accept(2)
        release!!.run()
        held.accept(3)
        assertEquals(2, calls)
        release!!.run()
        // Kind 6 passes one argument and no release. With a 0 ms debouncer both accepts run,
        // taking calls from 2 to 4.
        val once = ActionDispatcher(debouncer, { _: Any? -> calls++ }, 6)
        once.accept(1); once.accept(2)
        assertEquals(4, calls)
    }

    @Test
    fun signUpError() {
        app.startMainActivity()
        val model = ExternalNetworkJoinSignUpFragmentModel()
        model.createAccountButtonModel.markEnabled(false)
        // Kind 7 handles a CommandError: the button disabled above is expected to be enabled
        // again, and the message to show as a toast.
        ActionDispatcher(model, ErrorConsumer(), 7).accept(CommandError("Taken"))
        assertTrue(model.createAccountButtonModel.isEnabled)
        assertEquals("Taken", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun walletPage() {
        app.startMainActivity()
        // The stubbed page holds one wallet and reports more after it, so the consumer is expected
        // to get 1 and hasNext to be true.
        app.backend.put("/me/wallets", """{"items": [{"id": 1}], "totalCountAfter": 2}""")
        val wallets = Wallets()
        var count = 0
        NetworkPresenter.getWallets(ActionDispatcher(wallets, MNConsumer<Int> { count = it }, 26)) {}
        // The request completes asynchronously, so waitFor polls until the count arrives.
        waitFor("the page") { count == 1 }
        assertTrue(wallets.hasNext)
    }
}
