/*
 * Runs fetchConversationCoroutine and refreshThenRunCoroutine against the test backend. A reply
 * whose root is 40 opens a PairConversationDetailFragment on the root, carrying the reply's
 * go-to-message data and input focus, and the completion callback runs once. A root the backend
 * has no stub for reaches the failure consumer as a 404 CommandError. A refresh writes the backend
 * title into the local conversation before the follow-up reads it.
 */
package com.syrino.android.contexts

import androidx.lifecycle.lifecycleScope
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.chat.ConversationData
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.features.chat.fragments.PairConversationDetailFragment
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.top
import com.syrino.android.testing.waitFor
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** FetchConversationCoroutine with NavigateToChatConsumer, and RefreshThenRunCoroutine. */
class ChatNavigationTest : AppTest() {
    /**
     * Collects whatever the failure consumer receives, typed Any so each test can check the
     * concrete type.
     */
    private val failures = mutableListOf<Any>()
    /**
     * Counts calls of the completion callback.
     */
    private var completed = 0

    /**
     * Builds conversation 41 under the given root, with 55 in its last data field and
     * go-to-message data (3, 4).
     */
    private fun reply(rootId: Long = 40) = Conversation(ConversationData(41, rootId, "Thread", 55)).apply {
        goToMessageData = Conversation.GoToMessageData(3, 4)
    }

    @Test
    fun fetchesTheRootConversationAndOpensItsChatAtTheMessage() {
        val activity = app.startMainActivity()
        app.backend.put("/conversations/40", """{"id": 40, "rootConversationId": 40, "title": "Root chat"}""")
        // Launched in the activity's lifecycleScope, so it runs on the main dispatcher and is
        // cancelled if the activity is destroyed.
        activity.lifecycleScope.launch { fetchConversationCoroutine(activity, reply(), MNConsumer { failures += it }, false, true, { completed++ }) }
        // The chat's arguments are read only after it has become the top fragment.
        waitFor("the chat") { top() is PairConversationDetailFragment }
        val chat = top() as PairConversationDetailFragment
        assertEquals(40L, chat.conversation.id)
        // messageId 3 comes from the reply's GoToMessageData.
        assertEquals(3L, chat.conversation.goToMessageData.messageId)
        // replyToId is 55, the value in the reply's ConversationData, not the 4 set in
        // GoToMessageData.
        assertEquals(55L, chat.conversation.goToMessageData.replyToId)
        assertEquals(true, chat.requireArguments().getBoolean("input_focused"))
        assertEquals(1, completed)
        assertTrue(failures.isEmpty())
    }

    @Test
    fun aConversationTheBackendLacksReachesTheFailureConsumerAsACommandError() {
        val activity = app.startMainActivity()
        // No stub exists for conversation 60, so the backend answers 404.
        activity.lifecycleScope.launch { fetchConversationCoroutine(activity, reply(rootId = 60), MNConsumer { failures += it }, false, true, { completed++ }) }
        waitFor("the failure") { failures.isNotEmpty() }
        assertEquals(404, (failures.single() as CommandError).status)
        // The completion callback is not called when the fetch fails.
        assertEquals(0, completed)
    }

    @Test
    fun refreshReadsTheBackendBeforeTheFollowUpRuns() {
        val activity = app.startMainActivity()
        app.backend.put("/conversations/40", """{"id": 40, "rootConversationId": 40, "title": "Renamed"}""")
        // The local object starts as Old name, so seeing Renamed in the follow-up shows that the
        // refresh wrote into this same object before the follow-up ran.
        val conversation = Conversation(ConversationData(40, 40, "Old name", null))
        var titleSeen: String? = null
        activity.lifecycleScope.launch { refreshThenRunCoroutine(conversation, { titleSeen = conversation.title }) }
        waitFor("the follow-up") { titleSeen != null }
        assertEquals("Renamed", titleSeen)
    }
}
