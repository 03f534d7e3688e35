/*
 * Checks DispatchedAction and several screens whose behaviour the Kind comments tie to dispatch
 * kinds. Share failures become toasts and lazily built values are compared with their expected
 * forms. A Compose notification row is clicked through its semantics tree, and two chat fragments
 * are driven directly.
 */
package app.deferred

import com.syrino.android.testing.AppTest
import android.content.ActivityNotFoundException
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import com.syrino.android.data.json.NotificationData
import com.syrino.android.features.chat.fragments.ConversationListFragment
import com.syrino.android.features.chat.fragments.LegacyBaseConversationDetailFragment
import com.syrino.android.features.live.components.LiveBroadcastMediaSetupComposite
import com.syrino.android.features.members.screens.SpaceMembersListFragment
import com.syrino.android.features.notifications.screens.NotificationFragment
import com.syrino.android.features.web3.connection.walletconnect.WalletConnectConnector
import com.syrino.android.features.web3.connection.walletconnect.session.WalletConnectConfig
import com.syrino.android.features.webui.WebUiFragment
import com.syrino.android.testing.allNodes
import com.syrino.android.testing.idle
import com.syrino.android.testing.top
import com.syrino.android.testing.waitFor
import com.syrino.android.ui.components.ViewComponent
import com.syrino.android.ui.views.IconView
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowToast
import org.walletconnect.Session
import org.junit.Test

class DispatchedActionTest : AppTest() {
    @Test
    fun shareFailureToasts() {
        // Kind 9 picks the toast by exception type: ActivityNotFoundException gets the email
        // message, any other exception the generic one.
        listOf(ActivityNotFoundException() to "No email app is installed.", RuntimeException() to "Sharing failed.").forEach { (e, text) ->
            DispatchedAction(e, 9)()
            assertEquals(text, ShadowToast.getTextOfLatestToast())
        }
    }

    // Kinds 12, 16, 20 and 22.
    @Test
    fun lazyValues() {
        val activity = app.startMainActivity()
        val connector = WalletConnectConnector("Sign in", mapOf("nonce" to "42"))
        val icon = (LiveBroadcastMediaSetupComposite(FrameLayout(activity)).powerOffIcon as ViewComponent).wrappedView as IconView
        // Each pair is value then expected. Both message forms are the statement followed by one
        // "key: value" line per map entry; the icon width is 24 dp in pixels, so 48 at a density
        // of 2.
        listOf(
            connector.signedMessage to "Sign in\nnonce: 42",
            connector.message to "Sign in\nnonce: 42",
            connector.providerPrefix to "wc:",
            WalletConnectConfig("https://app", "App", "Community", listOf("i.png")).peerMeta to Session.PeerMeta("https://app", "App", "Community", listOf("i.png")),
            icon.imageTintList!!.defaultColor to com.syrino.android.app.models.colors.MNColor.iconSuccessColor.color,
            icon.layoutParams.width to (24 * activity.resources.displayMetrics.density).toInt(),
        ).forEach { (value, expected) -> assertEquals(expected, value) }
    }

    // Kind 13.
    @Test
    fun notificationRowMarksReadAndOpens() {
        val activity = app.startMainActivity()
        app.backend.put("/notifications/3", """{"id": 3, "read": false}""")
        // The row for notification 3 carries a full URL; the page opened after the click uses only
        // its path, /posts/9.
        val view = ComposeView(activity).apply { setContent { NotificationFragment().NotificationRow(NotificationData(3, "https://x.test/posts/9")) } }
        activity.addContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        idle()
        // The ComposeView's first child is its compose root, whose unmerged semantics tree exposes
        // the row's click action.
        val root = (view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        // Runs the first OnClick action found, as a tap on the row would.
        root.allNodes().first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        waitFor("the read mark") { app.backend.get("/notifications/3")!!.asJsonObject["read"].asBoolean }
        // Marking the notification read and opening the page are separate asynchronous steps, so
        // each gets its own wait.
        waitFor("the page") { (top() as? WebUiFragment)?.path == "/posts/9" }
    }

    // Kind 27.
    @Test
    fun startNewChatListsMembers() {
        app.startMainActivity()
        ConversationListFragment().onStartNewChat()
        idle()
        // Starting a new chat shows the members list for space 7.
        assertEquals(7L, (top() as SpaceMembersListFragment).spaceId)
    }

    // Kind 28.
    @Test
    fun conversationCallbackRunsOnce() {
        var runs = 0
        val fragment = LegacyBaseConversationDetailFragment().apply { callback = com.syrino.android.app.callbacks.MNAction { runs++ } }
        fragment.onCallback()
        fragment.onCallback()
        // The callback runs on the first onCallback only; the second call leaves the count at 1.
        assertEquals(1, runs)
    }
}
