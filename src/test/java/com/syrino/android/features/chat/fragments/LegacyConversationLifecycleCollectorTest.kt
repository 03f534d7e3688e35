/*
 * Checks that the legacy conversation screen reloads its conversation each time it starts, not
 * only when it is first shown. The title is changed on the backend after the first load. Another
 * fragment is then pushed over the screen, and going back must bring in the second title.
 */
package com.syrino.android.features.chat.fragments

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.data.json.chat.ConversationData
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.idle
import com.syrino.android.testing.waitFor
import org.junit.Test

class LegacyConversationLifecycleCollectorTest : AppTest() {
    @Test
    fun everyStartReadsTheConversationAgain() {
        app.startMainActivity()
        app.backend.put("/conversations/40", """{"id": 40, "rootConversationId": 40, "title": "Renamed"}""")
        val conversation = Conversation(ConversationData(40, 40, "Old name", null))
        FragmentNavigator.showFragment(LegacyFlexSpaceConversationDetailFragment().apply { arguments = bundleOf("conversation" to conversation) })
        waitFor("the first refresh") { conversation.title == "Renamed" }
        app.backend.put("/conversations/40", """{"id": 40, "rootConversationId": 40, "title": "Renamed again"}""")
        // Covering the screen with a plain Fragment stops it, and the back press returns to it and
        // starts it again.
        FragmentNavigator.showFragment(Fragment())
        idle()
        FragmentNavigator.handleBackPressed()
        waitFor("the refresh on the next start") { conversation.title == "Renamed again" }
    }
}
