package com.syrino.android.features.chat.fragments

import androidx.core.os.bundleOf
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.data.json.chat.ConversationData
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.testing.AppRule
import com.syrino.android.testing.waitFor
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConversationRefreshCoroutineTest {
    @get:Rule val app = AppRule()

    @Test
    fun openingAChatReadsItsConversationAgain() {
        app.startMainActivity()
        app.backend.put("/conversations/40", """{"id": 40, "rootConversationId": 40, "title": "Renamed"}""")
        val conversation = Conversation(ConversationData(40, 40, "Old name", null))
        FragmentNavigator.showFragment(BaseConversationDetailFragment().apply { arguments = bundleOf("conversation" to conversation) })
        waitFor("the refresh") { conversation.title == "Renamed" }
    }
}
