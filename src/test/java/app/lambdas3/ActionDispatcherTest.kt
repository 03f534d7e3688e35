/*
 * Drives several screen callbacks inside a started main activity and checks where each one lands.
 * A gift sender click opens that sender's profile in the full-screen dialog. A reply opens the
 * pair chat and posts a conversation to the fake backend. Sending a gift runs its completion
 * callback before the dialog goes away. The drawer, settings, overflow and password-sent alert
 * checks follow the same pattern: trigger the call, then idle or waitFor, then assert, because the
 * effects are not applied by the time the call returns.
 */
package app.lambdas3

import com.syrino.android.R
import com.syrino.android.data.constants.TitleColorStyle
import com.syrino.android.data.models.Person
import com.syrino.android.features.chat.fragments.PairConversationDetailFragment
import com.syrino.android.features.drawer.DrawerHostAdapter
import com.syrino.android.features.drawer.components.collections.FlexSpaceCollectionOverflowItem
import com.syrino.android.features.gamification.models.Gift
import com.syrino.android.features.gamification.models.GiftTransactionDetailsModel
import com.syrino.android.features.gamification.screens.ReceivedGiftDialog
import com.syrino.android.features.gamification.screens.SendGiftDialog
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.screens.forgotpassword.ExternalAlertPasswordSentFragment
import com.syrino.android.features.onboarding.external.strategy.subprime.ExternalForgotPasswordSubPrimeStrategy
import com.syrino.android.features.profile.screens.ProfileFragment
import com.syrino.android.features.settings.fragments.SettingsRootFragment
import com.syrino.android.ui.dialogs.FullScreenContainerDialog
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.idle
import com.syrino.android.testing.top
import com.syrino.android.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class ActionDispatcherTest : AppTest() {
    @Test
    fun giftActionsOpenTheSendersProfileAndChatAndCloseTheSendDialog() {
        val activity = app.startMainActivity()
        val sender = Person(5, "Sam")
        GiftTransactionDetailsModel(sender).onSenderClicked()
        // Lets the pending fragment transaction commit; without it findFragmentByTag returns null
        // and the cast on the next line throws.
        idle()
        val modal = activity.supportFragmentManager.findFragmentByTag(FullScreenContainerDialog.TAG) as FullScreenContainerDialog
        // The profile lives in the modal's child fragment manager, inside full_screen_container,
        // and its userId is the sender's id 5 as a Long.
        assertEquals(5L, (modal.childFragmentManager.findFragmentById(R.id.full_screen_container) as ProfileFragment).userId)
        // Closes the modal before the reply step, which is then checked through top() and the
        // backend.
        FullScreenContainerDialog.forceDismissIfShowing(true)
        // The gift has to be assigned before onReplyClicked, because the reply is addressed to the
        // gift's sender.
        ReceivedGiftDialog().apply { gift = Gift(sender) }.onReplyClicked()
        waitFor("the chat") { top() is PairConversationDetailFragment }
        // The first conversation posted to the fake backend must carry member_id 5; the !! fails
        // the test if nothing was posted.
        assertEquals(5L, app.backend.get("/conversations")!!.asJsonArray[0].asJsonObject["member_id"].asLong)
        // onComplete runs while the dialog is still open, then it closes
        var openAtComplete = false
        // The dialog is lateinit because the completion lambda refers to the very dialog it is
        // passed into.
        lateinit var send: SendGiftDialog
        send = SendGiftDialog { openAtComplete = send.isAdded }
        // showNow commits synchronously, so isAdded is already true when onGiftSent runs.
        send.showNow(activity.supportFragmentManager, null)
        send.onGiftSent()
        // Lets the dismissal finish, so isAdded reads false on the last assertion.
        idle()
        assertTrue(openAtComplete)
        assertFalse(send.isAdded)
    }

    @Test
    fun drawerPagesSettingsTitleOverflowAndPasswordSentAlert() {
        val activity = app.startMainActivity()
        val pages = DrawerHostAdapter(activity)
        assertEquals(1, pages.itemCount)
        // createFragment(0) must hand back the same instance held by drawerFragmentLazy, not build
        // a new fragment.
        assertSame(pages.drawerFragmentLazy.value, pages.createFragment(0))
        val settings = SettingsRootFragment().also { it.show() }
        // Polls until the settings view exists before the title model is read.
        waitFor("the settings screen") { settings.view != null }
        val title = settings.titleComponent.model
        // Both title fields are compared as one pair: corner style 1 and the DEFAULT colour style.
        assertEquals(1 to TitleColorStyle.DEFAULT, title.cornerStyle to title.colorStyle)
        var clicked = false
        // The lambda given to the constructor is the click handler that onClick runs.
        FlexSpaceCollectionOverflowItem { clicked = true }.onClick()
        assertTrue(clicked)
        // The alert disables its model and signs in again with the onboarding credentials
        ExternalOnboarding.userCredentials.email = "ann@example.com"
        // Two goForward calls, each followed by idle, bring the password-sent alert to the top;
        // the cast on the next line fails if any other fragment is there.
        ExternalForgotPasswordSubPrimeStrategy().apply { goForward(); idle(); goForward(); idle() }
        val alert = top() as ExternalAlertPasswordSentFragment
        alert.viewModel.onAlertConfirmed()
        assertFalse(alert.viewModel.isEnabled)
        waitFor("the sign-in") { app.backend.get("/sessions") != null }
        // The sign-in request posted to /sessions carries the email stored in the onboarding
        // credentials.
        assertEquals("ann@example.com", app.backend.get("/sessions")!!.asJsonArray[0].asJsonObject["email"].asString)
    }
}
