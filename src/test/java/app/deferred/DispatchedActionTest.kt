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
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DispatchedActionTest {
    @get:Rule val app = AppRule()

    // Each component's lazy binding binds the component's own root view.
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
}
