/*
 * Tests CallbackConsumer kind by kind inside the running app. Each case builds the consumer with
 * an int, passes the value that kind accepts, and checks the result. The results cover error
 * dialogs and a toast, screens pushed onto the navigator, the invite-request dialog flow, link
 * resolution through the backend, clearing a component's root view, and logging an error status to
 * the backend.
 */
package com.syrino.android.features.chat.fragments

import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.syrino.android.R
import com.syrino.android.app.network.CommandError
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.chat.ConversationData
import com.syrino.android.data.json.user.InviteRequestUpdateData
import com.syrino.android.features.camera.screens.CameraFragment
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.features.feed.cards.prompt.profile.base.IndividualProfilePromptContainerComponent
import com.syrino.android.features.feed.cards.prompt.profile.base.IndividualProfilePromptContainerModel
import com.syrino.android.features.profile.components.LinkEditComponent
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.dialogText
import com.syrino.android.testing.idle
import com.syrino.android.testing.top
import com.syrino.android.testing.waitFor
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.screens.PlaceholderFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class CallbackConsumerTest : AppTest() {
    /**
     * Casts the newest dialog to AlertDialog, and throws if the latest dialog is of another type.
     */
    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun errorKindsShowTheErrorAndCloseLoading() {
        app.startMainActivity()
        // Each kind gets a fresh dark loading dialog and an error message that names it, so a
        // failure points to the kind.
        for (kind in listOf(1, 7, 8, 9, 10, 12, 13)) {
            LoadingDialog.showDark()
            val loading = ShadowDialog.getLatestDialog()
            CallbackConsumer(kind).accept(CommandError("failed $kind"))
            assertEquals("failed $kind", dialogText())
            // Of the listed kinds, only 9 and 10 close the loading dialog, and the others leave it
            // showing.
            assertEquals("kind $kind", kind !in listOf(9, 10), loading.isShowing)
            // Both dialogs are closed after each pass, so the next kind starts with no dialogs
            // open.
            latestDialog().dismiss()
            LoadingDialog.close()
        }
        // Kind 5 shows the error as a toast instead of a dialog.
        CallbackConsumer(5).accept(CommandError("toasted"))
        assertEquals("toasted", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun screenKindsShowTheirScreen() {
        val activity = app.startMainActivity()
        lateinit var chat: PairConversationDetailFragment
        // The created fragment is captured through the callback, and the next line needs that
        // callback to have run already.
        PairConversationDetailFragment.beginCreate(Conversation(ConversationData(40, 40, "Chat", null))) { chat = it }
        CallbackConsumer(4).accept(chat)
        idle()
        assertTrue(top() === chat)
        // Kind 15 with false leaves the chat on top, while true opens CameraFragment.
        CallbackConsumer(15).accept(false)
        idle()
        assertTrue(top() === chat)
        CallbackConsumer(15).accept(true)
        idle()
        assertTrue(top() is CameraFragment)
    }

    @Test
    fun kind11AsksPaidMembersToWaitForAHost() {
        // Stubbed before the activity starts, and the dialog title includes the bundle name Plan A
        // from it.
        app.backend.put("/networks/7", """{"id": 7, "name": "Test Network", "bundle": {"id": 3, "name": "Plan A"}}""")
        val activity = app.startMainActivity()
        // A placeholder screen is shown first, so the test can see that the positive button
        // removes it.
        PlaceholderFragment().show()
        idle()
        CallbackConsumer(11).accept(InviteRequestUpdateData("paid_host_approval"))
        assertEquals(activity.getString(R.string.mn_onboarding_paid_members_hosts_must_approve_members, "Plan A"),
            dialogText(androidx.appcompat.R.id.alertTitle))
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // as? gives null unless a PlaceholderFragment is on top.
        assertEquals(null, top() as? PlaceholderFragment)

        // For the approved status, the dialog's positive button finishes the activity.
        CallbackConsumer(11).accept(InviteRequestUpdateData("approved"))
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun kind14ResolvesWebLinksOnly() {
        app.backend
        val link = LinkEditComponent(EditText(MBApplication.instance).apply { setText("https://example.org/me") })
        CallbackConsumer(14).accept(link)
        // isBusy is already true right after accept, before the link resolves.
        assertTrue(link.model.isBusy)
        waitFor("the link") { link.model.hasResolvedLink }
        assertEquals("https://example.org/me", link.model.link!!.url)
        // The backend records the request body, and its context field must be personal_link.
        assertEquals("personal_link", app.backend.get("/embedded_links")!!.asJsonArray[0].asJsonObject["context"].asString)

        val text = LinkEditComponent(EditText(MBApplication.instance).apply { setText("not a link") })
        CallbackConsumer(14).accept(text)
        // Text that is not a link sets hasError and leaves isBusy false.
        assertTrue(text.model.hasError && !text.model.isBusy)
    }

    @Test
    fun kind16RendersTheComponentAnd26LogsTheStatus() {
        app.backend
        val component = IndividualProfilePromptContainerComponent(IndividualProfilePromptContainerModel())
        // A TextView is added first, so a child count of 0 afterwards shows that kind 16 cleared
        // the root view.
        component.rootView = FrameLayout(MBApplication.instance).apply { addView(TextView(context)) }
        CallbackConsumer(16).accept(component)
        assertEquals(0, (component.rootView as FrameLayout).childCount)

        // Kind 26 takes a CommandError with status 502 and logs it to the backend, with the status
        // placed in the message.
        CallbackConsumer(26).accept(CommandError("failed", 502))
        waitFor("the log") { app.backend.get("/logs") != null }
        val log = app.backend.get("/logs")!!.asJsonArray[0].asJsonObject
        assertEquals("UNEXPECTED_LIVESTREAM_LOG_RESPONSE" to "Error code: 502", log["label"].asString to log["message"].asString)
    }
}
