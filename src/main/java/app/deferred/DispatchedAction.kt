/*
 * A function object whose invoke() looks at an integer kind, casts an untyped target to the type
 * that kind expects, and runs one short operation on it. Kinds 0 to 28 each have their own branch,
 * and every other value goes to the final else branch. Most branches bind a generated view-binding
 * class to a component's existing rootView. The others read fragment arguments with fallbacks,
 * build wallet-connection values, show error toasts, open notification links or build an icon
 * view. Target and kind are fixed at construction, so the caller must pair each kind with the
 * right target type, or the cast throws ClassCastException.
 */
package app.deferred

import android.content.ActivityNotFoundException
import android.widget.ImageView
import com.syrino.android.R
import com.syrino.android.app.component.viewpager.TabLayoutComponent
import com.syrino.android.app.component.viewpager.ViewPagerComponent
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.api.NonOwnableSpace
import com.syrino.android.app.navigation.deeplink.DeepLinkManager
import com.syrino.android.data.json.MemberData
import com.syrino.android.data.json.NotificationData
import com.syrino.android.databinding.ComponentAmbassadorSummaryBinding
import com.syrino.android.databinding.ComponentChatLinkBinding
import com.syrino.android.databinding.ComponentChatTextBinding
import com.syrino.android.databinding.ComponentChatThumbnailBinding
import com.syrino.android.databinding.ComponentClipboardFieldBinding
import com.syrino.android.databinding.ComponentGlobalLiveGalleryBinding
import com.syrino.android.databinding.ComponentGlobalLiveItemBinding
import com.syrino.android.databinding.ComponentLiveBroadcastLoadingBinding
import com.syrino.android.databinding.ComponentNetworkListItemBinding
import com.syrino.android.databinding.ComponentRewardStatusBinding
import com.syrino.android.databinding.ComponentStartNewChatBinding
import com.syrino.android.databinding.ComponentTabLayoutBinding
import com.syrino.android.databinding.ComponentViewPagerBinding
import com.syrino.android.databinding.SplashFragmentBinding
import com.syrino.android.databinding.SplashFragmentBrandedBinding
import com.syrino.android.databinding.SplashFragmentBrandedMightyBinding
import com.syrino.android.databinding.SplashFragmentMightyBinding
import com.syrino.android.extensions.ColorPainter
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.extensions.layoutInflater
import com.syrino.android.features.chat.component.detail.message.ChatLinkComponent
import com.syrino.android.features.chat.component.detail.message.ChatTextComponent
import com.syrino.android.features.chat.component.detail.message.ChatThumbnailComponent
import com.syrino.android.features.chat.component.start.StartNewChatComponent
import com.syrino.android.features.chat.fragments.ConversationListFragment
import com.syrino.android.features.chat.fragments.LegacyBaseConversationDetailFragment
import com.syrino.android.features.feed.screens.ContextualFeedFragment
import com.syrino.android.features.invite.components.AmbassadorSummaryComponent
import com.syrino.android.features.invite.components.ClipboardFieldComponent
import com.syrino.android.features.invite.components.RewardStatusComponent
import com.syrino.android.features.invite.screens.ReferredUserJoinedFragment
import com.syrino.android.features.invite.screens.UserLevelFragment
import com.syrino.android.features.live.components.GlobalLiveGalleryComponent
import com.syrino.android.features.live.components.GlobalLiveItemComponent
import com.syrino.android.features.live.components.LiveBroadcastLoadingComponent
import com.syrino.android.features.live.components.LiveBroadcastMediaSetupComposite
import com.syrino.android.features.live.components.PermissionsRequestComposite
import com.syrino.android.features.notifications.NotificationManager
import com.syrino.android.features.onboarding.external.screens.selectnetwork.ExternalAddANetworkComponent
import com.syrino.android.features.onboarding.external.screens.selectnetwork.ExternalNetworkListItemComponent
import com.syrino.android.features.onboarding.external.screens.start.splash.components.ExternalSplashBrandedMightyComponent
import com.syrino.android.features.onboarding.external.screens.start.splash.components.ExternalSplashBrandedProComponent
import com.syrino.android.features.onboarding.external.screens.start.splash.components.ExternalSplashMightyComponent
import com.syrino.android.features.onboarding.external.screens.start.splash.components.ExternalSplashProComponent
import com.syrino.android.features.web3.connection.BaseWalletConnector
import com.syrino.android.features.web3.connection.walletconnect.WalletConnectConnector
import com.syrino.android.features.web3.connection.walletconnect.session.WalletConnectConfig
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.components.ViewComponent
import com.syrino.android.ui.views.IconView
import org.walletconnect.Session

/**
 * Shared callback that runs one of several small actions, chosen by [kind], against [target].
 */
class DispatchedAction(val target: Any?, val kind: Int) : () -> Any? {
    /**
     * The return type is Any?, so callers cast the result back to the type their kind produces.
     * Branches that only have side effects return Unit.
     */
    override fun invoke(): Any? {
        return when (kind) {
            // The binding branches (0–8, 14–15, 17–19, 23–26) all call the static bind on an
            // already-inflated rootView. That maps child views by id rather than inflating a new
            // layout.
            0 -> ComponentChatLinkBinding.bind((target as ChatLinkComponent).rootView)
            1 -> ComponentChatTextBinding.bind((target as ChatTextComponent).rootView)
            2 -> ComponentChatThumbnailBinding.bind((target as ChatThumbnailComponent).rootView)
            3 -> ComponentTabLayoutBinding.bind((target as TabLayoutComponent).rootView)
            4 -> ComponentViewPagerBinding.bind((target as ViewPagerComponent).rootView)
            5 -> ComponentStartNewChatBinding.bind((target as StartNewChatComponent).rootView)
            6 -> ComponentAmbassadorSummaryBinding.bind((target as AmbassadorSummaryComponent).rootView)
            7 -> ComponentClipboardFieldBinding.bind((target as ClipboardFieldComponent).rootView)
            8 -> ComponentRewardStatusBinding.bind((target as RewardStatusComponent).rootView)
            9 -> {
                // The target is cast to Throwable first. If it is an ActivityNotFoundException,
                // the email-client error string is shown. Any other throwable shows the general
                // share error.
                if ((target as Throwable) is ActivityNotFoundException) ToastUtil.showError(R.string.email_client_not_found_error) else ToastUtil.showError(
                    R.string.share_error_message
                )
                // Returning Unit keeps this branch's value in line with the other side-effect
                // branches.
                Unit
            }
            // Reads the "user" argument. A new MemberData() is built as the fallback on every
            // call, even when the argument is present.
            10 -> (target as ReferredUserJoinedFragment).getArgumentSafe<MemberData?>("user", MemberData())
            // The fallback Network.current().id is evaluated before getArgumentSafe runs, so
            // Network.current() is called even when "space" is set.
            11 -> (target as UserLevelFragment).getArgumentSafe<Long>("space", Network.current().id)
            // Builds the message from the connector's own subject and options and stores it in
            // message first. That stored value is then returned, so the field and the result are
            // the same object.
            12 -> (target as BaseWalletConnector).let { it.message = it.createMessage(it.messageSubject, it.messageOptions); it.message; }
            // The notification is marked read by its id before its link is passed to
            // DeepLinkManager. A failure while handling the link therefore still leaves the
            // notification marked read.
            13 -> (target as NotificationData).let { NotificationManager.markNotificationAsRead(it.id); DeepLinkManager.handleLink(it.link, true, true, true); Unit }
            // Kinds 14 and 15 bind the same network-list-item binding to two different component
            // types. Both roots must contain that layout's views.
            14 -> ComponentNetworkListItemBinding.bind((target as ExternalAddANetworkComponent).rootView)
            15 -> ComponentNetworkListItemBinding.bind((target as ExternalNetworkListItemComponent).rootView)
            // Returns whatever createProviderPrefix produces on the WalletConnect connector.
            16 -> (target as WalletConnectConnector).createProviderPrefix()
            17 -> ComponentGlobalLiveGalleryBinding.bind((target as GlobalLiveGalleryComponent).rootView)
            18 -> ComponentGlobalLiveItemBinding.bind((target as GlobalLiveItemComponent).rootView)
            19 -> ComponentLiveBroadcastLoadingBinding.bind((target as LiveBroadcastLoadingComponent).rootView)
            // Creates a new IconView with the root's context and wraps it in a ViewComponent.
            // ifDarkLight picks one of two MNColor values and the chosen colour is painted onto
            // the view. The view then gets the power-off drawable and an icon size of 24.
            // wrappedView is cast both to ImageView and to IconView, so the wrapped view must
            // satisfy both casts.
            20 -> (target as LiveBroadcastMediaSetupComposite).let { ViewComponent(IconView(it.rootView.context)).apply { ColorPainter.paintColor(wrappedView as ImageView, ifDarkLight(MNColor.color_5, MNColor.iconSuccessColor).color); (wrappedView as IconView).setImageResource(R.drawable.ic_power_off); (wrappedView as IconView).setIconSize(24); } }
            // Returns the layoutInflater obtained from the composite's root view, not a new
            // inflated view.
            21 -> (target as PermissionsRequestComposite).rootView.layoutInflater
            // Copies the config's url, name, description and icons, in that order, into a
            // WalletConnect Session.PeerMeta.
            22 -> (target as WalletConnectConfig).let { Session.PeerMeta(it.url, it.name, it.description, it.icons) }
            23 -> SplashFragmentBrandedMightyBinding.bind((target as ExternalSplashBrandedMightyComponent).rootView)
            24 -> SplashFragmentBrandedBinding.bind((target as ExternalSplashBrandedProComponent).rootView)
            25 -> SplashFragmentMightyBinding.bind((target as ExternalSplashMightyComponent).rootView)
            26 -> SplashFragmentBinding.bind((target as ExternalSplashProComponent).rootView)
            // Uses whatever search term the search bar model holds right now.
            27 -> (target as ConversationListFragment).let { it.showMemberList(it.searchBarComponent.model.searchTerm); Unit }
            // Runs the fragment's handleCallback and yields Unit instead of its result.
            28 -> (target as LegacyBaseConversationDetailFragment).let { it.handleCallback(); Unit }
            else -> (target as ContextualFeedFragment).getArgumentSafe<NonOwnableSpace?>(
                "secondary_space",
                NonOwnableSpace.EMPTY
            )
        }
    }
}
