/*
 * Shows a thread screen whose conversation refers to message 55 and waits until the composer hint
 * names that message's author, Ada, as served by the test backend. The wait also requires the
 * fragment's view to exist before the composer is read.
 */
package com.syrino.android.features.chat.fragments

import androidx.core.os.bundleOf
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.data.json.chat.ConversationData
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.waitFor
import org.junit.Test

class ThreadConversationHintUpdaterTest : AppTest() {
    @Test
    fun theComposerHintNamesTheAuthorOfTheRepliedToMessage() {
        app.startMainActivity()
        app.backend.put("/messages/55", """{"id": 55, "user": {"id": 4, "name": "Ada"}}""")
        val fragment = ThreadConversationDetailFragment().apply {
            arguments = bundleOf("conversation" to Conversation(ConversationData(41, 40, "Thread", 55)))
        }
        FragmentNavigator.showFragment(fragment)
        waitFor("the hint") { fragment.view != null && fragment.composer.rootView.hint?.toString() == "Reply to Ada" }
    }
}
