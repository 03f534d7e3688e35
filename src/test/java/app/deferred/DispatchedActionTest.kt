package app.deferred

import com.syrino.android.contexts.MBApplication
import com.syrino.android.databinding.*
import com.syrino.android.features.chat.component.detail.message.ChatLinkComponent
import com.syrino.android.features.chat.component.detail.message.ChatTextComponent
import com.syrino.android.features.chat.component.detail.message.ChatThumbnailComponent
import com.syrino.android.features.chat.component.start.StartNewChatComponent
import com.syrino.android.app.component.viewpager.ViewPagerComponent
import com.syrino.android.features.invite.components.AmbassadorSummaryComponent
import com.syrino.android.features.invite.components.ClipboardFieldComponent
import com.syrino.android.features.invite.components.RewardStatusComponent
import com.syrino.android.features.live.components.GlobalLiveItemComponent
import com.syrino.android.features.live.components.LiveBroadcastLoadingComponent
import com.syrino.android.features.onboarding.external.screens.selectnetwork.ExternalAddANetworkComponent
import com.syrino.android.features.onboarding.external.screens.selectnetwork.ExternalNetworkListItemComponent
import com.syrino.android.features.onboarding.external.screens.start.splash.components.*
import com.syrino.android.testing.AppRule
import android.content.ActivityNotFoundException
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.core.os.bundleOf
import com.syrino.android.app.models.spaces.api.NonOwnableSpace
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.data.json.MemberData
import com.syrino.android.data.json.NotificationData
import com.syrino.android.features.chat.fragments.ConversationListFragment
import com.syrino.android.features.chat.fragments.LegacyBaseConversationDetailFragment
import com.syrino.android.features.feed.screens.ContextualFeedFragment
import com.syrino.android.features.invite.screens.ReferredUserJoinedFragment
import com.syrino.android.features.invite.screens.UserLevelFragment
import com.syrino.android.features.live.components.LiveBroadcastMediaSetupComposite
import com.syrino.android.features.live.components.PermissionsRequestComposite
import com.syrino.android.features.members.screens.SpaceMembersListFragment
import com.syrino.android.features.notifications.screens.NotificationFragment
import com.syrino.android.features.web3.connection.walletconnect.WalletConnectConnector
import com.syrino.android.features.web3.connection.walletconnect.session.WalletConnectConfig
import com.syrino.android.features.webui.WebUiFragment
import com.syrino.android.testing.allNodes
import com.syrino.android.testing.idle
import com.syrino.android.testing.waitFor
import com.syrino.android.ui.components.ViewComponent
import com.syrino.android.ui.views.IconView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.robolectric.shadows.ShadowToast
import org.walletconnect.Session
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DispatchedActionTest {
    @get:Rule val app = AppRule()

    @Test
    fun componentsBindTheirRootView() {
        val c = MBApplication.instance
        listOf(
            ChatLinkComponent(c).let { Triple(it.rootView, it.binding, ComponentChatLinkBinding::class) },
            ChatTextComponent(c).let { Triple(it.rootView, it.binding, ComponentChatTextBinding::class) },
            ChatThumbnailComponent(c).let { Triple(it.rootView, it.binding, ComponentChatThumbnailBinding::class) },
            ViewPagerComponent(c).let { Triple(it.rootView, it.binding, ComponentViewPagerBinding::class) },
            StartNewChatComponent(c).let { Triple(it.rootView, it.binding, ComponentStartNewChatBinding::class) },
            AmbassadorSummaryComponent(c).let { Triple(it.rootView, it.binding, ComponentAmbassadorSummaryBinding::class) },
            ClipboardFieldComponent(c).let { Triple(it.rootView, it.binding, ComponentClipboardFieldBinding::class) },
            RewardStatusComponent(c).let { Triple(it.rootView, it.binding, ComponentRewardStatusBinding::class) },
            ExternalAddANetworkComponent(c).let { Triple(it.rootView, it.binding, ComponentNetworkListItemBinding::class) },
            ExternalNetworkListItemComponent(c).let { Triple(it.rootView, it.binding, ComponentNetworkListItemBinding::class) },
            GlobalLiveItemComponent(c).let { Triple(it.rootView, it.binding, ComponentGlobalLiveItemBinding::class) },
            LiveBroadcastLoadingComponent(c).let { Triple(it.rootView, it.binding, ComponentLiveBroadcastLoadingBinding::class) },
            ExternalSplashBrandedMightyComponent(c).let { Triple(it.rootView, it.binding, SplashFragmentBrandedMightyBinding::class) },
            ExternalSplashBrandedProComponent(c).let { Triple(it.rootView, it.binding, SplashFragmentBrandedBinding::class) },
            ExternalSplashMightyComponent(c).let { Triple(it.rootView, it.binding, SplashFragmentMightyBinding::class) },
            ExternalSplashProComponent(c).let { Triple(it.rootView, it.binding, SplashFragmentBinding::class) },
        ).forEach { (root, binding, type) ->
            assertSame(type.java, binding!!.javaClass)
            assertSame(root, binding.javaClass.getMethod("getRoot").invoke(binding))
        }
    }

    @Test
    fun shareFailureToasts() {
        listOf(ActivityNotFoundException() to "No email app is installed.", RuntimeException() to "Sharing failed.").forEach { (e, text) ->
            DispatchedAction(e, 9)()
            assertEquals(text, ShadowToast.getTextOfLatestToast())
        }
    }

    // Kinds 10-12, 16, 20-22 and else.
    @Test
    fun lazyValues() {
        val activity = app.startMainActivity()
        val connector = WalletConnectConnector("Sign in", mapOf("nonce" to "42"))
        val icon = (LiveBroadcastMediaSetupComposite(FrameLayout(activity)).powerOffIcon as ViewComponent).wrappedView as IconView
        listOf(
            (ReferredUserJoinedFragment().user as MemberData).id to 0L,
            UserLevelFragment().spaceId to 7L,
            UserLevelFragment().apply { arguments = bundleOf("space" to 3L) }.spaceId to 3L,
            (ContextualFeedFragment().secondarySpace === NonOwnableSpace.EMPTY) to true,
            connector.signedMessage to "Sign in\nnonce: 42",
            connector.message to "Sign in\nnonce: 42",
            connector.providerPrefix to "wc:",
            WalletConnectConfig("https://app", "App", "Community", listOf("i.png")).peerMeta to Session.PeerMeta("https://app", "App", "Community", listOf("i.png")),
            icon.imageTintList!!.defaultColor to com.syrino.android.app.models.colors.MNColor.iconSuccessColor.color,
            icon.layoutParams.width to (24 * activity.resources.displayMetrics.density).toInt(),
            (PermissionsRequestComposite(FrameLayout(activity)).inflater as LayoutInflater).context to activity,
        ).forEach { (value, expected) -> assertEquals(expected, value) }
    }

    // Kind 13.
    @Test
    fun notificationRowMarksReadAndOpens() {
        val activity = app.startMainActivity()
        app.backend.put("/notifications/3", """{"id": 3, "read": false}""")
        val view = ComposeView(activity).apply { setContent { NotificationFragment().NotificationRow(NotificationData(3, "https://x.test/posts/9")) } }
        activity.addContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        idle()
        val root = (view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        root.allNodes().first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        waitFor("the read mark") { app.backend.get("/notifications/3")!!.asJsonObject["read"].asBoolean }
        waitFor("the page") { (FragmentNavigator.getCurrentFragment() as? WebUiFragment)?.path == "/posts/9" }
    }

    // Kind 27.
    @Test
    fun startNewChatListsMembers() {
        app.startMainActivity()
        ConversationListFragment().onStartNewChat()
        idle()
        assertEquals(7L, (FragmentNavigator.getCurrentFragment() as SpaceMembersListFragment).spaceId)
    }

    // Kind 28.
    @Test
    fun conversationCallbackRunsOnce() {
        var runs = 0
        val fragment = LegacyBaseConversationDetailFragment().apply { callback = com.syrino.android.app.callbacks.MNAction { runs++ } }
        fragment.onCallback()
        fragment.onCallback()
        assertEquals(1, runs)
    }
}
