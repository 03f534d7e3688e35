/*
 * Routes one consumed value to a handler picked by an integer selector, letting one serializable
 * MNConsumer type serve chat, live, onboarding, feed, event and dialog screens. Each branch casts
 * target, and arg where it is used, to the types that branch expects. A consumer must therefore be
 * built with a target and fed values that match its selector, or the cast throws
 * ClassCastException. Several branches build further selector-based callbacks, such as
 * ForgotPasswordSendingAction with 1, JoinOwningSpaceAction with 2 or IndexedCallback with 18,
 * which hand control on to other adapters.
 */
package app.lambda.adapters

import app.actions2.ActionDispatcher
import app.contacts.ContactListConsumer
import app.dispatch.IndexedCallback
import app.dispatch.PopupLaunchCallback
import app.live.JoinOwningSpaceAction
import app.spaces.FlexSpaceUpdateAction

import com.syrino.android.app.analytics.ClickEvent
import com.syrino.android.app.analytics.legacy.LegacyAnalytics
import com.syrino.android.app.analytics.live.ClickGlobalLivestreamPreviewEventModel
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.viewpager.ViewPagerTabLayoutDriver
import com.syrino.android.features.live.models.LiveSpace
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.navigation.commands.NavigateToProfile
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.UserData
import com.syrino.android.data.json.body.ContactBody
import com.syrino.android.data.models.Tag
import com.syrino.android.data.models.User
import com.syrino.android.extensions.removeAllSpaces
import com.syrino.android.extensions.setLayoutParamsHeight
import com.syrino.android.features.chat.component.detail.message.ChatThumbnailComponent
import com.syrino.android.features.chat.fragments.SwitchCallbackConsumer
import com.syrino.android.features.chat.fragments.PairConversationDetailFragment
import com.syrino.android.features.content.posts.ContentController
import com.syrino.android.features.detail.comments.components.CommentPagerComponent
import com.syrino.android.features.detail.comments.components.CommentPagerModel
import com.syrino.android.features.events.screens.EventDeletePopup
import com.syrino.android.features.events.screens.EventMessageAllPopup
import com.syrino.android.features.events.screens.RsvpMembersFragment
import com.syrino.android.features.feed.models.EventCard
import com.syrino.android.features.feed.screens.GlobalFeedFragment
import com.syrino.android.features.feed.screens.PostCodeConsumer
import com.syrino.android.features.feed.screens.SavedPostsFragment
import com.syrino.android.features.invite.screens.WelcomeFragment
import com.syrino.android.features.live.components.GlobalLiveGalleryComponent
import com.syrino.android.features.live.components.GlobalLiveItemComponent
import com.syrino.android.features.live.components.LiveBroadcastMediaSetupComposite
import com.syrino.android.features.live.context.LiveBroadcastActivity
import com.syrino.android.features.live.models.GlobalLiveSpaces
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingFooterModel
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.screens.forgotpassword.ExternalForgotPasswordSendingFragment
import com.syrino.android.features.web3.models.json.Wallet
import com.syrino.android.features.web3.screens.ExternalSelectWalletFragment
import com.syrino.android.features.web3.screens.ExternalWalletConfirmationFragment
import com.syrino.android.features.web3.screens.ExternalWalletConfirmationModel
import com.syrino.android.ui.components.ContainerComponent
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.dialogs.BaseContainerDialog
import com.syrino.android.ui.dialogs.FullScreenContainerDialog
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.dialogs.SmallDialogFragment
import com.syrino.android.ui.dialogs.ViewImageDialog
import com.syrino.android.ui.screens.ErrorFragment
import com.syrino.android.ui.screens.SignedOutFragment
import com.syrino.android.ui.utils.DialogHelper
import com.syrino.android.ui.utils.DialogUtil
import com.syrino.android.utils.sendNavigationCommand

import java.io.Serializable

import timber.log.Timber

/** Hands the consumed value to one of several handlers on [target], chosen by [selector]. */
class DispatchingConsumer(
    val target: Any,
    val selector: Int,
) : MNConsumer<Any?>, Serializable {
    override fun acceptThrows(arg: Any?) {
        // Copying the property into a local lets one cast per branch smart-cast the rest of that
        // branch, as in selector 10, where target.model is used again without recasting.
        val target = this.target
        when (selector) {
            // Shows the command error together with a ForgotPasswordSendingAction built on the
            // same fragment with selector 1.
            0 -> DialogUtil.showError(arg as CommandError, ForgotPasswordSendingAction(target as ExternalForgotPasswordSendingFragment, 1))
            // The !! throws NullPointerException when the component's model holds no message;
            // otherwise the message's thumbnail URL opens in an image dialog.
            1 -> ViewImageDialog.createUsingUrl(((target as ChatThumbnailComponent).model.message)!!.thumbnailUrl).show()
            2 -> (target as ViewPagerTabLayoutDriver).refresh()
            // Passes both the new user token and the whole UserData to the popup callback through
            // MNCallback.safeInvoke.
            3 -> MNCallback.safeInvoke(target as PopupLaunchCallback, (arg as UserData).newUserToken, arg)
            // The deduplicated contacts are sorted by name and copied into a fresh ArrayList
            // before the consumer gets them; sortedBy is stable, so contacts with equal names keep
            // their input order.
            4 -> {
                // Drops contacts whose phone number was already seen, ignoring spaces
                val seenPhones = HashSet<String>()
                val uniqueContacts: ArrayList<ContactBody> = ArrayList<ContactBody>()
                // The first contact for each normalized phone wins, because HashSet.add returns
                // false on a repeat: "555 1234" followed by "5551234" keeps only the first
                // contact.
                for (next in arg as List<ContactBody>) {
                    if (seenPhones.add(next.phone.removeAllSpaces())) {
                        uniqueContacts.add(next)
                    }
                }
                (target as ContactListConsumer).accept(ArrayList(uniqueContacts.sortedBy { it.name }))
            }
            5 -> {
                // Whether the current user may chat privately with the inviter picks the action:
                // open a pair conversation, or else navigate to the inviter's profile. Each path
                // logs its own analytics event first.
                if (User.current().isPrivateChatEnabled(WelcomeFragment.getInviter())) {
                    LegacyAnalytics.sendEvent(
                        "clicked invitee welcome modal say hello button",
                        "click",
                        "button",
                        "clicked_invitee_welcome_say_hello",
                        Network.current().id
                    )
                    PairConversationDetailFragment.launchForMember(WelcomeFragment.getInviter())
                } else {
                    LegacyAnalytics.sendEvent(
                        "clicked invitee welcome modal view profile button",
                        "click",
                        "button",
                        "clicked_invitee_welcome_say_hello",
                        Network.current().id
                    )
                    sendNavigationCommand(NavigateToProfile(WelcomeFragment.getInviter().id))
                }
            }
            // Runs the update action held as target; arg is ignored.
            6 -> (target as FlexSpaceUpdateAction).run()
            7 -> {
                Timber.d("Continue Selected")
                // Reads the lazily held event card, which the cast allows to be null, and shows
                // the message-all popup in its delete form for that card.
                EventMessageAllPopup.createForDelete((target as EventDeletePopup).eventCardLazy.value as EventCard?).show()
            }
            // Stores the consumed string as the fragment's request id.
            8 -> (target as RsvpMembersFragment).requestId = (arg as String)
            9 -> {
                // The gallery first notifies every adapter item as changed. It then toggles the
                // model's collapsed state and sets the root view height from model.height. The
                // height is resolved against the view context after the toggle, so it reflects the
                // new state.
                val isCollapsed: Boolean = arg as Boolean
                val globalLiveGalleryComponent: GlobalLiveGalleryComponent = target as GlobalLiveGalleryComponent
                val model = globalLiveGalleryComponent.model
                globalLiveGalleryComponent.componentAdapter.notifyItemRangeChanged(0, globalLiveGalleryComponent.componentAdapter.itemCount)
                model.toggleCollapsed(isCollapsed)
                globalLiveGalleryComponent.containerView.rootView.setLayoutParamsHeight(model.height.get(globalLiveGalleryComponent.viewContext))
            }
            10 -> {
                // The click event type depends on whether the preview is currently collapsed; the
                // livestream opens only after the event is logged.
                ClickGlobalLivestreamPreviewEventModel(
                    (target as GlobalLiveItemComponent).model.liveSpace.id,
                    if (target.model.isCollapsed) ClickEvent.GLOBAL_COLLAPSED_LIVESTREAM_PREVIEW_COMPONENT else ClickEvent.GLOBAL_EXPANDED_LIVESTREAM_PREVIEW_COMPONENT
                ).logEvent()
                LiveBroadcastActivity.start(target.model.liveSpace)
            }
            // Progress arrives as a Double and toInt truncates it toward zero, so 42.9 becomes 42.
            11 -> (target as LiveBroadcastMediaSetupComposite).progressComponent.model.currentProgress = (arg as Double).toInt()
            12 -> {
                val ownableSpace = arg as OwnableSpace
                val subNetwork = target as LiveSpace
                // Members go straight into the broadcast. When the current user created the live
                // space, the loading dialog closes and startAsCreator runs; other members start
                // without closing it here. Non-members get the loading dialog closed and a join
                // dialog wired to a JoinOwningSpaceAction with selector 2.
                if (ownableSpace.isMember) {
                    if (User.current().id == subNetwork.creatorId) {
                        LoadingDialog.close()
                        LiveBroadcastActivity.startAsCreator(subNetwork, ownableSpace)
                    } else {
                        LiveBroadcastActivity.start(subNetwork, ownableSpace)
                    }
                } else {
                    LoadingDialog.close()
                    DialogUtil.showJoinOwningSpaceDialog(ownableSpace, JoinOwningSpaceAction(subNetwork, ownableSpace, 2))
                }
            }
            13 -> {
                val wallet: Wallet = arg as Wallet
                val externalSelectWalletFragment: ExternalSelectWalletFragment = target as ExternalSelectWalletFragment
                // The chosen wallet goes into the shared onboarding credentials. When the view
                // model has a footer, its next button is enabled and the footer is marked dirty;
                // without a footer only the wallet is saved.
                ExternalOnboarding.userCredentials.setSelectedWallet(wallet)
                val footerModel: ExternalOnboardingFooterModel? = externalSelectWalletFragment.viewModel.footerModel
                if (footerModel != null) {
                    footerModel.setNextButtonEnabled(true)
                    footerModel.markDirty()
                }
            }
            14 -> {
                // arg is the completion action. After the funnel submission is logged, beginAccess
                // receives it both directly and wrapped in an IndexedCallback with index 18.
                val onDone = arg as MNAction
                LegacyAnalytics.sendEvent("submitted member_funnel", "submit", "member_funnel", "bundle_buy_crypto_wallet_form")
                val viewModel: ExternalWalletConfirmationModel = (target as ExternalWalletConfirmationFragment).viewModel as ExternalWalletConfirmationModel
                viewModel.beginAccess(target, onDone, IndexedCallback(18, onDone))
            }
            // Hands the integer result to the fragment's static handler along with the fragment
            // itself.
            15 -> PairConversationDetailFragment.handleResult(target as PairConversationDetailFragment, arg as Int)
            16 -> {
                // Logs that the refresh failed, then runs the dispatcher held as target.
                Timber.d("Could not refresh the space data")
                (target as ActionDispatcher).run()
            }
            17 -> {
                val feedFragment = target as GlobalFeedFragment
                // canScrollVertically(-1) is true while the feed can still scroll up. A tap away
                // from the top scrolls back to it, and a tap already at the top opens the about
                // popup for the primary space context.
                if (feedFragment.feedComponent.canScrollVertically(-1)) {
                    feedFragment.feedComponent.scrollToTop()
                } else {
                    ContentController.selectSpaceForAboutPopup(feedFragment.primarySpaceContext).go()
                }
            }
            18 -> {
                ((target as CommentPagerComponent).model as CommentPagerModel).markIdle()
                DialogUtil.showError(arg as CommandError)
            }
            // Converts the tag to its space type and shows the quick-posts dialog for that type.
            19 -> DialogHelper.showSpaceOnlyQuickPostsDialog((target as Tag).toSpaceType())
            20 -> (target as PostCodeConsumer).accept(arg as String)
            21 -> (target as SavedPostsFragment).feedComponent.scrollToTop()
            22 -> (target as SwitchCallbackConsumer).accept(arg as Boolean?)
            23 -> {
                val containerDialog = target as BaseContainerDialog
                // A false arg asks for dismissal, which is honoured only when the dialog allows
                // dismissal on outside click; further dismissal is then disabled. A true arg, or a
                // refused request, leaves the dialog open, and the early return ends acceptThrows
                // with the same effect as falling through.
                if (!(arg as Boolean)) {
                    if (containerDialog.dismissOnOutsideClick()) {
                        containerDialog.dismiss()
                        containerDialog.enableDismiss(false)
                    } else {
                        return
                    }
                }
            }
            24 -> {
                val fullScreenContainerDialog: FullScreenContainerDialog = target as FullScreenContainerDialog
                // Unlike selector 23, this dialog dismisses on any false value without checking an
                // outside-click setting, then disables further dismissal.
                if (!(arg as Boolean)) {
                    fullScreenContainerDialog.dismiss()
                    fullScreenContainerDialog.enableDismiss(false)
                }
            }
            // Dismisses the host that contains the small dialog; arg is ignored.
            25 -> (target as SmallDialogFragment).containerHost.dismissHost()
            26 -> {
                // A failed load of welcome posts hides the container component instead of showing
                // an error.
                Timber.w("Failed loading welcome posts")
                (target as ContainerComponent).model.gone()
            }
            // Reloads the error screen; arg is ignored.
            27 -> (target as ErrorFragment).reload()
            // Passes the clicked button model to the fragment's static click handler.
            28 -> SignedOutFragment.onButtonClicked(target as SignedOutFragment, arg as LegacyButtonModel)
            else -> (target as GlobalLiveSpaces).addAll(arg as List<*>)
        }
    }
}
