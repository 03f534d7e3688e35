/*
 * Checks what a SwitchCallbackConsumer built for a kind number does with an accepted value in a
 * running main activity. Most kinds shown open a screen, two show an error dialog, one closes the
 * loading dialog and one opens a URL. Each check idles or waits after accept, so the fragment
 * transaction, dialog or intent is in place before top() or the dialog is read.
 */
package app.consumers

import android.content.Intent
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.chat.ConversationData
import com.syrino.android.data.json.UserData
import com.syrino.android.data.models.User
import com.syrino.android.features.about.screens.AboutFlexSpaceFragment
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.features.chat.fragments.PairConversationDetailFragment
import com.syrino.android.features.feed.screens.PostFragment
import com.syrino.android.features.profile.screens.ProfileFragment
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.dialogText
import com.syrino.android.testing.idle
import com.syrino.android.testing.top
import com.syrino.android.testing.waitFor
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.components.subcomponent.title.PersonGutterModel
import com.syrino.android.ui.dialogs.LoadingDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class SwitchCallbackConsumerTest : AppTest() {
    private val conversation = Conversation(ConversationData(40, 40, "Chat", null))

    @Test
    fun screenKindsOpenTheirScreen() {
        val activity = app.startMainActivity()
        // Each row gives the kind, the value and the fragment class expected on top, and kinds 12
        // and 99 both open the about screen for a flex space.
        val table = listOf(
            Triple(3, LegacyButtonModel(), PostFragment::class), Triple(12, FlexSpace(3), AboutFlexSpaceFragment::class),
            Triple(99, FlexSpace(3), AboutFlexSpaceFragment::class), Triple(20, conversation, PairConversationDetailFragment::class),
        )
        for ((kind, value, type) in table) {
            SwitchCallbackConsumer(kind).accept(value)
            idle()
            // Compares the exact class of the top fragment.
            assertEquals("kind $kind", type, top()!!::class)
        }
        lateinit var chat: PairConversationDetailFragment
        // The fragment is received through beginCreate's callback and handed to kind 22.
        PairConversationDetailFragment.beginCreate(conversation) { chat = it }
        SwitchCallbackConsumer(22).accept(chat)
        idle()
        // Kind 22 shows the very fragment it was given.
        assertTrue(top() === chat)
    }

    @Test
    fun errorKindsShowTheErrorAnd26GoesBackWhenItCloses() {
        val activity = app.startMainActivity()
        // A post screen on top lets the test see the back navigation after the dialogs close.
        PostFragment.create().show()
        idle()
        // Both kinds show the error text in a dialog, and once the last dialog is dismissed the
        // post screen is no longer on top.
        for (kind in listOf(8, 26)) {
            SwitchCallbackConsumer(kind).accept(CommandError("failed $kind"))
            assertEquals("failed $kind", dialogText())
            ShadowDialog.getLatestDialog().dismiss()
            idle()
        }
        assertFalse(top() is PostFragment)
    }

    @Test
    fun kind7ClosesLoading() {
        app.startMainActivity()
        LoadingDialog.showDark()
        // Kind 7 closes the loading dialog on accepting true.
        SwitchCallbackConsumer(7).accept(true)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun kind24OpensThePersonsProfile() {
        val activity = app.startMainActivity()
        // Kind 24 takes a gutter model wrapping the user with id 9 and opens that user's profile
        // asynchronously.
        SwitchCallbackConsumer(24).accept(PersonGutterModel(User(UserData(9, "Ann", 7))))
        waitFor("the profile") { top() is ProfileFragment }
        assertEquals(9L, (top() as ProfileFragment).userId)
    }

    @Test
    fun kind25OpensTheUrl() {
        val activity = app.startMainActivity()
        SwitchCallbackConsumer(25).accept("https://example.org/a")
        val intent = shadowOf(activity).nextStartedActivity
        // The URL is opened through an ACTION_VIEW intent carrying it as data.
        assertEquals(Intent.ACTION_VIEW to "https://example.org/a", intent.action to intent.dataString)
    }
}
