/*
 * Drives ChatHeaderBinder on top of a stub message binder and checks what it adds around each
 * message. Messages are loaded through the test backend and added to the fragment's conversation
 * items. They are then populated one by one into a single reused container, and after each
 * populate the last child of the container's root is the header while the children before it are
 * extra rows. The second test checks the sender avatar's tracking mode for each kind of chat. It
 * then shows the group fragment and checks that a tap on the container hides the keyboard and a
 * tap on the avatar opens the sender's profile.
 */
package com.syrino.android.features.chat.fragments

import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import com.syrino.android.R
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.chat.ConversationData
import com.syrino.android.data.models.shared.Avatar
import com.syrino.android.features.chat.component.detail.ChatTypingComponent
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.features.profile.screens.ProfileFragment
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.idle
import com.syrino.android.testing.top
import com.syrino.android.testing.waitFor
import com.syrino.android.ui.components.recycler.ComponentBinder
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ChatHeaderBinderTest : AppTest() {
    // The message binder the chat screen wraps: one plain component a message.
    private val messages = object : ComponentBinder<ChatTypingComponent, Conversation> {
        // Records every message the header binder forwards, in order, so the first test can
        // compare it with the whole table.
        val populated = mutableListOf<Conversation>()
        override fun createComponent() = ChatTypingComponent()
        override fun populateComponent(component: ChatTypingComponent, data: Conversation) { populated += data }
        // Accepting every message keeps the stub from filtering anything, so populated should
        // equal the full table.
        override fun canBind(data: Conversation) = true
    }

    /**
     * Wraps the data in a Conversation under the "conversation" argument key; the fragment is not
     * shown here, so only the second test attaches one.
     */
    private fun fragment(data: ConversationData) =
        LegacyBaseConversationDetailFragment().apply { arguments = bundleOf("conversation" to Conversation(data)) }

    // A message sent ageSeconds ago by user, loaded from the backend as the chat screen loads it.
    private fun message(id: Long, user: Long, ageSeconds: Long, type: String = "text"): Conversation {
        // createdAt is in milliseconds: an ageSeconds of 2000 gives a time 2,000,000 ms before
        // now.
        val createdAt = System.currentTimeMillis() - ageSeconds * 1000
        // The stubbed response carries the sender in the user object and the message kind in type,
        // the two things the table varies.
        app.backend.put("/messages/$id", """{"id": $id, "user": {"id": $user, "name": "M$user", "networkId": 7}, "createdAt": $createdAt, "type": "$type"}""")
        val item = Conversation(ConversationData(40, 40, "Chat", id))
        var loaded = false
        // fetchMessageData suspends, so it runs on the app scope and the flag lets waitFor hold
        // the test until the load has finished.
        MBApplication.scope.launch { item.fetchMessageData(); loaded = true }
        waitFor("message $id") { loaded }
        return item
    }

    @Test
    fun eachMessageGetsTheRowsItsSenderAndGapCallFor() {
        app.startMainActivity()
        // This conversation has no message id, unlike each loaded message, which carries its own
        // id.
        val fragment = fragment(ConversationData(40, 40, "Chat", null))
        // message to (rows above it, its top margin)
        val table = listOf(
            message(1, 1, 2000) to (2 to R.dimen.mn_chat_margin_attributed_to_sent_text),
            message(2, 1, 1950) to (0 to R.dimen.mn_chat_margin_sent),
            message(3, 2, 1940, "image") to (1 to R.dimen.mn_chat_margin_attributed_to_sent_media),
            message(4, 2, 1700) to (1 to R.dimen.mn_chat_margin_attributed_to_sent_text),
            message(5, 2, 100) to (2 to R.dimen.mn_chat_margin_attributed_to_sent_text))
        // The gaps between consecutive messages are 50, 10, 240 and 1600 seconds. The first
        // message gets two rows, a same-sender follow-up 50 s later gets none, a sender change 10
        // s later gets one, the same sender after 240 s gets one, and after 1600 s it gets two
        // again. The image takes the media margin. Every message is in the items before the first
        // populate.
        fragment.conversation.items += table.map { it.first }
        val binder = ChatHeaderBinder(fragment, messages)
        // One container is reused for all five messages, so the asserted row counts also show that
        // rows left by a previous populate are cleared, for example two rows before the second
        // message and zero after it.
        val container = binder.createComponent()
        for ((item, expected) in table) {
            binder.populateComponent(container, item)
            val rows = container.rootView as ViewGroup
            // The header is taken as the last child and every child before it counts as an extra
            // row, so expected.first is compared with childCount minus one.
            val header = rows.getChildAt(rows.childCount - 1)
            assertEquals("message ${item.messageId}", expected.first, rows.childCount - 1)
            // The margin is compared in pixels, resolved from the same dimension resource.
            assertEquals(rows.resources.getDimensionPixelSize(expected.second), (header.layoutParams as LinearLayout.LayoutParams).topMargin)
        }
        assertEquals(table.map { it.first }, messages.populated)
    }

    @Test
    fun theSenderRowFollowsTheChatsKindAndTapsHideTheKeyboardOrOpenTheProfile() {
        app.startMainActivity()
        // A live space id should give BLOCKED_ONLY, a recipient id ALL_STATUS, and neither
        // PRESENCE_ONLY.
        val table = mapOf(ConversationData(41, 41, "Live", null, liveSpaceId = 3) to Avatar.UpdateTrackingMode.BLOCKED_ONLY,
            ConversationData(42, 42, "Pair", null, recipientId = 2) to Avatar.UpdateTrackingMode.ALL_STATUS,
            ConversationData(43, 43, "Group", null) to Avatar.UpdateTrackingMode.PRESENCE_ONLY)
        // One message from user 2, ten seconds old, is bound into all three chats.
        val item = message(6, 2, 10)
        // last() keeps the group chat's fragment and container for the tap checks.
        val (fragment, container) = table.map { (data, mode) ->
            val fragment = fragment(data).also { it.conversation.items += item }
            val binder = ChatHeaderBinder(fragment, messages)
            val container = binder.createComponent()
            binder.populateComponent(container, item)
            // The header container sits in the model's data tag, and its attribution is the sender
            // row.
            val attribution = (container.model.getDataTag() as HeaderContainer<*>).attribution
            assertEquals(mode, attribution.model.getUpdateTrackingMode())
            assertEquals(2L, attribution.model.member.id)
            fragment to container
        }.last()
        // Stubbed before the fragment is shown; waiting for the new title shows the fragment has
        // started before any tap is tried.
        app.backend.put("/conversations/43", """{"id": 43, "rootConversationId": 43, "title": "Renamed"}""")
        FragmentNavigator.showFragment(fragment)
        waitFor("the refresh") { fragment.conversation.title == "Renamed" }
        val keyboard = fragment.requireContext().getSystemService(InputMethodManager::class.java)
        // The keyboard is opened first, so the later assertion shows that the tap on the container
        // closed it.
        keyboard.showSoftInput(fragment.requireView(), 0)
        container.rootView.performClick()
        assertFalse(shadowOf(keyboard).isSoftInputVisible)
        (container.model.getDataTag() as HeaderContainer<*>).attribution.rootView.performClick()
        // idle lets the navigation finish before top() is read.
        idle()
        assertEquals(2L, (top() as ProfileFragment).userId)
    }
}
