package com.syrino.android.features.chat.fragments

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.data.json.ConversationData
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.testing.AppRule
import com.syrino.android.testing.allNodes
import com.syrino.android.testing.idle
import com.syrino.android.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class EmptyChatStateContentTest {
    @get:Rule val app = AppRule()

    /**
     * Compose keeps one main-thread dispatcher per JVM, bound to the Choreographer of the first test
     * that composed, and starts its snapshot-change sender once on it; Robolectric resets Choreographers
     * between tests, so effects and recomposition would never get a frame. Bind it to this test's
     * Choreographer (and send snapshot changes below).
     */
    @Before
    fun bindComposeToThisTestsChoreographer() {
        val dispatcher = AndroidUiDispatcher::class.java.declaredConstructors.single { it.parameterCount == 2 }
            .apply { isAccessible = true }.newInstance(Choreographer.getInstance(), Handler(Looper.getMainLooper())) as AndroidUiDispatcher
        val main = AndroidUiDispatcher::class.java.getDeclaredField("Main\$delegate").apply { isAccessible = true }.get(null)
        main.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(main, dispatcher + dispatcher.frameClock)
    }

    @Test
    fun anEmptyChatSuggestsFirstMessagesAndSendsTheOneTapped() {
        app.startMainActivity()
        app.backend.put("/users/4/conversation_starters/1", """{"text": "How is the garden?"}""")
        val fragment = BaseConversationDetailFragment().apply {
            arguments = bundleOf("conversation" to Conversation(ConversationData(40, 40, "Ada", null, recipientId = 4)))
        }
        FragmentNavigator.showFragment(fragment)
        idle()
        val root = ((fragment.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest).semanticsOwner
        fun button() = root.unmergedRootSemanticsNode.allNodes().find { it.config.getOrNull(SemanticsProperties.TestTag) == "Chat Conversation Starter Button" }
        // Recomposition waits for the next frame, so the clock moves on a frame at a time.
        waitFor("the suggestions") { Snapshot.sendApplyNotifications(); ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); button() != null }
        button()!!.config[SemanticsActions.OnClick].action!!()
        waitFor("the message") { app.backend.get("/conversations/40/messages") != null }
        assertEquals("How is the garden?", app.backend.get("/conversations/40/messages")!!.asJsonArray.single().asJsonObject["text"].asString)
    }
}
