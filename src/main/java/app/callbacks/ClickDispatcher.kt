/*
 * Routes a single View click to one of many actions, choosing the action by the integer kind fixed
 * at construction and casting the shared target to the type that action expects. Each branch reads
 * values from the target's model or fields and passes them to a navigation, content-loading, link,
 * clipboard, analytics or media call. The dispatcher keeps no state beyond its two constructor
 * values. A kind paired with a target of the wrong type fails with ClassCastException when
 * clicked, not when constructed. Kinds 0 through 28 have their own branches, and every other
 * value, including negatives, falls through to the audio track reset branch.
 */
package app.callbacks

import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.util.Util
import androidx.media3.ui.Obfuscated.PlayerControlView
import androidx.media3.ui.R

import com.syrino.android.app.analytics.legacy.LegacyAnalytics
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.component.button.toggle.ToggleableButtonComponent
import com.syrino.android.app.managers.App
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.navigation.commands.NavigateToProfile
import com.syrino.android.app.navigation.commands.NavigateToSpace
import com.syrino.android.app.navigation.deeplink.DeepLinkManager
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.AssetData
import com.syrino.android.data.models.Tag
import com.syrino.android.extensions.empty
import com.syrino.android.features.carousel.adapters.DiscoveryMembersAdapter
import com.syrino.android.features.carousel.data.BaseDiscovery
import com.syrino.android.features.carousel.views.DiscoveryBottomView
import com.syrino.android.features.chat.component.detail.ChatAttributionComponent
import com.syrino.android.features.chat.component.detail.message.ChatLinkComponent
import com.syrino.android.features.content.posts.ContentController
import com.syrino.android.features.course.components.TableOfContentItemComponent
import com.syrino.android.features.detail.components.ActionCardComponent
import com.syrino.android.features.events.api.RsvpResponse
import com.syrino.android.features.events.components.eventlistcard.EventListCardComponent
import com.syrino.android.features.feed.components.events.EventInfoComposite
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.features.hashtags.components.HashtagListItemComponent
import com.syrino.android.features.invite.components.AmbassadorCardComponent
import com.syrino.android.features.invite.components.ClipboardFieldComponent
import com.syrino.android.features.invite.screens.InviteFragment
import com.syrino.android.features.media.AssetHandler
import com.syrino.android.features.media.video.screens.VideoDialog
import com.syrino.android.features.onboarding.external.screens.selectnetwork.ExternalNetworkListItemComponent
import com.syrino.android.features.search.components.SearchResultAppLinkComponent
import com.syrino.android.features.search.components.SearchResultArticleComponent
import com.syrino.android.features.search.components.SearchResultCommentComponent
import com.syrino.android.features.search.components.SearchResultEventComponent
import com.syrino.android.features.search.components.SearchResultEventPageComponent
import com.syrino.android.features.search.components.SearchResultFlexSpaceComponent
import com.syrino.android.features.search.components.SearchResultMemberComponent
import com.syrino.android.features.search.components.SearchResultPollComponent
import com.syrino.android.features.search.components.SearchResultSimplePostComponent
import com.syrino.android.features.search.components.SearchResultSpacePageComponent
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.models.utils.UrlUtil
import com.syrino.android.ui.components.subcomponent.title.ToggleGutterItem
import com.syrino.android.utils.sendNavigationCommand

import app.actions.DispatchAction
import app.dispatch.DispatchCallback
import app.handlers.SignOutCallback
import app.lambdas4.DispatchConsumer
import app.text.TextConcat

import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Click listener that runs one of several click handlers on [target], selected by [kind].
 */
class ClickDispatcher(
        @JvmField val target: Any,
        @JvmField val kind: Int
) : View.OnClickListener {
    /**
     * The clicked view is ignored. Every branch acts on target alone.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                (target as TableOfContentItemComponent).itemModel.signalExpandItemClickListener()
            }
            1 -> {
                (target as VideoDialog).dismiss()
            }
            2 -> {
                (target as ToggleGutterItem).model.signalToggle()
            }
            3 -> {
                val composite = target as EventInfoComposite
                // Passes the composite itself, the response RSVP NONE, and a DispatchAction built
                // on the same composite to the composite's own RSVP controller.
                composite.rsvpController().handleRsvpClick(composite, RsvpResponse.NONE, DispatchAction(composite, 4), DispatchCallback(1))
            }
            4 -> {
                AssetHandler.downloadFileInBackground(target as AssetData)
            }
            5 -> {
                DeepLinkManager.handleLink((target as SearchResultAppLinkComponent).model.appLinkData.link)
            }
            6 -> {
                // Wraps the article's post data in a PostCard and opens it with a spinner. Cases
                // 12 and 13 follow the same pattern for polls and simple posts.
                ContentController.selectCard(PostCard.create((target as SearchResultArticleComponent).model.postData)).withSpinner(true).go()
            }
            7 -> {
                val component = target as SearchResultCommentComponent
                // Opens the parent post by its postId and requests a scroll to this comment's id.
                // Of the search-result branches, only this one attaches an error handler.
                ContentController.selectPostId(component.model.commentData.postId).withScrollToCommentId(component.model.commentData.id).withSpinner(true).withErrorHandler(SignOutCallback(10)).go()
            }
            8 -> {
                val component = target as SearchResultEventComponent
                // Unlike the article, poll and simple-post results, the event is opened by id
                // together with its instanceIndex rather than through a PostCard.
                ContentController.selectPostId(component.model.event.id).withInstanceIndex(component.model.event.instanceIndex).withSpinner(true).go()
            }
            9 -> {
                // The load runs in the component's lifecycleScope, so it is cancelled when that
                // lifecycle is destroyed. A null target throws at the non-null assertion on the
                // next line.
                val component = target as SearchResultEventPageComponent?
                component!!.lifecycleScope.launch { loadEventPage(component) }
            }
            10 -> {
                // Sends the navigation command on the application navigation bus within the
                // application scope. Case 25 builds the same NavigateToSpace shape but sends it
                // through sendNavigationCommand.
                MBApplication.navigationBus.send(NavigateToSpace((target as SearchResultFlexSpaceComponent).model.flexSpace.id, null, null, null, null, null, true), MBApplication.scope)
            }
            11 -> {
                val component = target as SearchResultMemberComponent
                Timber.d(TextConcat.concat(component.model.memberData.id, "Launching Member Profile "))
                sendNavigationCommand(NavigateToProfile(component.model.memberData.id))
            }
            12 -> {
                ContentController.selectCard(PostCard.create((target as SearchResultPollComponent).model.pollData)).withSpinner(true).go()
            }
            13 -> {
                ContentController.selectCard(PostCard.create((target as SearchResultSimplePostComponent).model.postData)).withSpinner(true).go()
            }
            14 -> {
                val component = target as SearchResultSpacePageComponent?
                component!!.lifecycleScope.launch { loadSpacePage(component) }
            }
            15 -> {
                (target as ToggleableButtonComponent).toggleModel.signalToggle()
            }
            16 -> {
                DeepLinkManager.handleLink((target as DiscoveryMembersAdapter).discovery.moreLink)
            }
            17 -> {
                val component = target as ActionCardComponent
                // A disabled action card ignores the click and signals nothing.
                if (component.model.isEnabled) {
                    component.model.signalClick()
                }
            }
            18 -> {
                val component = target as HashtagListItemComponent
                // Prefixes the text with '#', so a hashtagText of news reaches the handler as
                // #news. When no handler is set, the click does nothing.
                component.model.onHashtagListItemClickedHandler?.accept("#" + component.model.hashtagText)
            }
            19 -> {
                Timber.d("More Clicked")
                // Case 16 opens the same kind of moreLink, but reads it through the adapter's
                // discovery instead of directly from the discovery.
                DeepLinkManager.handleLink((target as BaseDiscovery).moreLink)
            }
            20 -> {
                val bottomView = target as DiscoveryBottomView
                // The click is forwarded with the bottom view's containerView as its argument, not
                // the clicked view. When no listener is set, nothing happens.
                val clickListener = bottomView.clickListener
                if (clickListener != null) {
                    clickListener.onClick(bottomView.containerView)
                }
            }
            21 -> {
                val component = target as ChatAttributionComponent
                // Hands only the member id to the handler. A null handler makes the click a no-op.
                component.model.onUserProfileClickHandler?.accept(component.model.member.id)
            }
            22 -> {
                // The message link is passed to UrlUtil rather than DeepLinkManager, unlike the
                // app-link and discovery branches.
                UrlUtil.handleUrl((target as ChatLinkComponent).model.message.link)
            }
            23 -> {
                // Three steps run in this order: the card's invite callback is invoked with the
                // card itself, an analytics click event tagged with the current network id is
                // sent, and then a new InviteFragment is shown.
                val component = target as AmbassadorCardComponent?
                MNCallback.safeInvoke(component!!.inviteCallback, component)
                LegacyAnalytics.sendEvent("clicked invite button on member card",
                        "click",
                        "button",
                        "member_card_invite_button",
                        Network.current().id)
                InviteFragment().show()
            }
            24 -> {
                // The onAfterCopied callback runs after the clipboard write and the success toast.
                val component = target as ClipboardFieldComponent
                // Copies textToCopy with an empty string as the second argument, before the
                // success message from the component style is shown.
                AppUtil.setClipboardText(component.model.textToCopy, String.empty(), false)
                ToastUtil.showSuccess(component.model.componentStyle.successMessage)
                component.model.onAfterCopied.run()
            }
            25 -> {
                sendNavigationCommand(NavigateToSpace((target as Tag).id, null, null, null, null, null, true))
            }
            26 -> {
                (target as EventListCardComponent).model.signalMoreMenuClick()
            }
            27 -> {
                val component = target as ExternalNetworkListItemComponent
                Timber.d("Switching to saved network %s", component.model.name)
                val networkId = component.model.networkId
                // A saved network with a null id is ignored. Otherwise the id is converted to Long
                // before the switch is requested with the component as the first argument.
                if (networkId != null) {
                    App.switchToNetwork(component, networkId.toLong(), DispatchConsumer(17))
                }
            }
            28 -> {
                PlayerControlView.a(target as PlayerControlView)
            }
            else -> {
                val controlView = (target as androidx.media3.ui.f).c
                val player = controlView.j0
                // Does nothing unless a player is present and reports
                // COMMAND_SET_TRACK_SELECTION_PARAMETERS as available.
                if (player != null && player.isCommandAvailable(Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS)) {
                    val parameters: TrackSelectionParameters = controlView.j0.trackSelectionParameters
                    // Rebuilds the current parameters with every audio override cleared and the
                    // audio track type enabled. Other track types keep their existing settings.
                    Util.castNonNull(controlView.j0)
                            .setTrackSelectionParameters(parameters.buildUpon()
                                    .clearOverridesOfType(C.TRACK_TYPE_AUDIO)
                                    .setTrackTypeDisabled(C.TRACK_TYPE_AUDIO,  /* disabled= */
                                            false)
                                    .build())
                    // The localized auto track selection label is stored at index 1 before
                    // dismissing, so that entry reads as automatic after the reset.
                    val autoText = controlView.resources.getString(R.string.exo_track_selection_auto)
                    controlView.f.b[1] = autoText
                    controlView.k.dismiss()
                }
            }
        }
    }
}
