/*
 * Shows the chat screen for an empty one-to-one conversation and checks its suggested first
 * message. The test backend serves one starter for recipient 4. The test finds the Compose button
 * by its test tag in the semantics tree, invokes its click action, and reads what the screen
 * posted to the conversation's messages path.
 */
package com.syrino.android.features.chat.fragments

import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.data.json.chat.ConversationData
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.allNodes
import com.syrino.android.testing.idle
import com.syrino.android.testing.waitFor
import com.syrino.android.testing.waitForFrames
import org.junit.Assert.assertEquals
import org.junit.Test

class EmptyChatStateContentTest : AppTest() {
    @Test
    fun anEmptyChatSuggestsFirstMessagesAndSendsTheOneTapped() {
        app.startMainActivity()
        // Stubbed before the fragment is shown, so the starter for recipient 4 is available when
        // the screen loads.
        app.backend.put("/users/4/conversation_starters/1", """{"text": "How is the garden?"}""")
        val fragment = BaseConversationDetailFragment().apply {
            arguments = bundleOf("conversation" to Conversation(ConversationData(40, 40, "Ada", null, recipientId = 4)))
        }
        FragmentNavigator.showFragment(fragment)
        idle()
        // The fragment's first child is the Compose view root, whose semantics owner gives the
        // unmerged tree to search by test tag.
        val root = ((fragment.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest).semanticsOwner
        fun button() = root.unmergedRootSemanticsNode.allNodes().find { it.config.getOrNull(SemanticsProperties.TestTag) == "Chat Conversation Starter Button" }
        // Frames are waited for because the button shows up in the semantics tree only after
        // recomposition with the loaded starter.
        waitForFrames("the suggestions") { button() != null }
        // Calls the node's click action directly rather than sending a touch, so layout position
        // does not matter.
        button()!!.config[SemanticsActions.OnClick].action!!()
        waitFor("the message") { app.backend.get("/conversations/40/messages") != null }
        // single() also fails if more than one message was posted.
        assertEquals("How is the garden?", app.backend.get("/conversations/40/messages")!!.asJsonArray.single().asJsonObject["text"].asString)
    }
}
