/*
 * Adapts one MNConsumer to many unrelated callbacks by switching on the integer kind: 29 numbered
 * branches (0 to 28) plus a fallback, each casting the incoming value, the receiver and the
 * captured object to the types that branch expects. The branches cover network and feed fetch
 * results, wallet list and confirmation screens, chat conversation setup and menus, RSVP member
 * lists, live camera and permission setup, and a splash fade. The class keeps no state of its own;
 * every branch changes or calls into the receiver or captured objects it was built with. Each
 * branch returns right after its work. A caller must pair a kind with matching receiver and
 * captured types, because a wrong pairing fails with a ClassCastException at the first cast.
 */
package app.lambdas4

import android.graphics.drawable.TransitionDrawable
import android.widget.ImageView
import app.chat.ChatPayloadConsumer
import app.commands.CommandAction
import app.dispatch.DispatchAction
import app.settings.actions.ClickAction
import com.amazonaws.services.chime.sdk.meetings.device.MediaDevice
import com.amazonaws.services.chime.sdk.meetings.device.MediaDeviceType
import com.syrino.android.R
import com.syrino.android.app.analytics.legacy.LegacyAnalytics
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNBiConsumer
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.models.spaces.LiveSpaceImpl
import com.syrino.android.app.models.spaces.SegmentImpl
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.models.spaces.features.FlexSpaceEventImpl
import com.syrino.android.app.models.spaces.features.NetworkFeedImpl
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.EventInstanceData
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.MemberData
import com.syrino.android.data.json.body.ContactBody
import com.syrino.android.data.json.chat.ChatMessageData
import com.syrino.android.data.json.chat.ConversationData
import com.syrino.android.data.json.space.NetworkData
import com.syrino.android.data.json.space.SegmentData
import com.syrino.android.data.models.Event
import com.syrino.android.data.models.Person
import com.syrino.android.extensions.setAll
import com.syrino.android.features.chat.data.ChatMessagePayload
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.features.chat.data.Conversations
import com.syrino.android.features.chat.fragments.BaseConversationDetailFragment
import com.syrino.android.features.chat.fragments.ChatArchiveAction
import com.syrino.android.features.chat.fragments.ChatFragmentAction
import com.syrino.android.features.chat.fragments.ConversationListFragment
import com.syrino.android.features.chat.services.ChatMessagesServiceImpl
import com.syrino.android.features.chat.services.ConversationStarterServiceImpl
import com.syrino.android.features.chat.usecases.GetConversationStarterUseCaseImpl
import com.syrino.android.features.chat.usecases.GetMessagesUseCaseImpl
import com.syrino.android.features.content.shared.MemberListComponent
import com.syrino.android.features.events.api.RsvpResponse
import com.syrino.android.features.events.screens.EventMessageAllPopup
import com.syrino.android.features.events.screens.RsvpMembersFragment
import com.syrino.android.features.events.screens.RsvpMembersList
import com.syrino.android.features.feed.models.FeedCard
import com.syrino.android.features.indicators.api.IndicatorsRepository
import com.syrino.android.features.invite.data.AmbassadorLevel
import com.syrino.android.features.invite.screens.LevelDetailFragment
import com.syrino.android.features.invite.screens.UserLevelFragment
import com.syrino.android.features.live.components.LiveBroadcastMediaSetupComposite
import com.syrino.android.features.live.components.PermissionsRequestComposite
import com.syrino.android.data.json.LiveSpaceData
import com.syrino.android.features.live.logging.LivestreamDebugLog
import com.syrino.android.features.live.logging.body.ApiResponsePromotionSentBody
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.screens.start.splash.components.ExternalSplashBaseComponent
import com.syrino.android.features.payments.PaymentController
import com.syrino.android.features.web3.adapters.models.Wallets
import com.syrino.android.features.web3.components.ConfirmWalletComposite
import com.syrino.android.features.web3.components.ConfirmWalletModel
import com.syrino.android.features.web3.components.WalletListItemModel
import com.syrino.android.features.web3.components.WalletsListComposite
import com.syrino.android.features.web3.components.WalletsListModel
import com.syrino.android.features.web3.connection.BaseWalletConnector
import com.syrino.android.features.web3.models.json.Wallet
import com.syrino.android.features.web3.screens.ExternalSelectWalletFragment
import com.syrino.android.features.web3.screens.LegacyInternalSelectWalletFragment
import com.syrino.android.features.web3.screens.LegacyInternalWalletConfirmationFragment
import com.syrino.android.models.configs.SharedPrefsConfig
import com.syrino.android.models.utils.SharedPrefUtil
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.presenters.permission.DevicePermissionHandler
import com.syrino.android.presenters.utils.ExternalServiceHelper
import com.syrino.android.ui.components.CheckBoxModel
import com.syrino.android.ui.components.DropdownModel
import com.syrino.android.ui.components.headers.TitleComponent
import com.syrino.android.ui.components.headers.TitleModel
import com.syrino.android.ui.components.subcomponent.title.IconGutterModel
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.utils.DialogUtil
import java.io.Serializable
import kotlin.jvm.internal.Ref
import timber.log.Timber

/**
 * Consumer whose behaviour is chosen by [kind]; [receiver] and [captured] are the
 * two values the chosen branch works on.
 */
class MultiActionConsumer(
    val receiver: Any?,
    val captured: Any?,
    val kind: Int
) : MNConsumer<Any?>, Serializable {
    /**
     * Every cast below is unchecked against kind, so a value, receiver or captured object of the
     * wrong type throws here and propagates to whoever invoked the consumer.
     */
    @Throws(Exception::class)
    override fun acceptThrows(value: Any?) {
        // Kinds 0 to 28 have their own branch; any other number, negatives included, falls to the
        // else branch, which expects a ConversationListFragment receiver.
        when (kind) {
            // The fetched NetworkData is stored in the shared Ref before the lambda runs, so the
            // lambda reads the new element; running it first would show it the previous value.
            0 -> {
                val networkData = value as NetworkData
                Timber.d("Network Fetch Successful")
                (receiver as Ref.ObjectRef<NetworkData>).element = networkData
                (captured as () -> Unit)()
                return
            }
            // The receiver button is marked busy before a ClickAction wrapping it is handed to the
            // composite's confirm handler; if that handler is null the button still ends up busy.
            1 -> {
                val button = value as ButtonModel
                val composite = captured as ConfirmWalletComposite
                val model = receiver as ButtonModel
                model.markBusy()
                val confirmClickHandler = composite.model.onConfirmClickHandler
                confirmClickHandler?.accept(ClickAction(model, 1))
                return
            }
            // The item model and its wallet are passed together to the composite's click handler,
            // with the wallet read from the same model.
            2 -> {
                val model = captured as WalletListItemModel
                val wallet = model.wallet
                (receiver as WalletsListComposite).onItemClickedHandler(model, wallet)
                return
            }
            // The receiver string goes in as the first argument of openSmsApp and the contact's
            // phone as the second.
            3 -> {
                val phone = (captured as ContactBody).phone
                ExternalServiceHelper.openSmsApp(receiver as String, phone)
                return
            }
            4 -> {
                val level = receiver as AmbassadorLevel
                // Only achieved levels open a detail screen, built from the level id and the
                // captured fragment's space id; taps on unachieved levels do nothing.
                if (level.isAchieved) {
                    LevelDetailFragment.create(level.id, (captured as UserLevelFragment).spaceId).show()
                }
                return
            }
            // The connector's message is serialized to JSON and passed first, with the incoming
            // string second, to the receiver bi-consumer.
            5 -> {
                val inviteData = value as String
                val wallet = captured as BaseWalletConnector
                val message = wallet.message.toJsonString()
                (receiver as MNBiConsumer<String, String>).accept(message, inviteData)
                return
            }
            // A debug entry keyed by the live space id is logged before the error is forwarded, so
            // the log is written even if the forwarding consumer throws.
            6 -> {
                val error = value as CommandError
                val liveSpace = receiver as LiveSpaceImpl
                LivestreamDebugLog.toLivestreamDebug(
                    liveSpace.id,
                    ApiResponsePromotionSentBody()
                )
                (captured as MNConsumer<Any?>).accept(error)
                return
            }
            // Parsing and completion are left to LiveSpaceImpl, which gets the space, the
            // follow-up action and the fresh data.
            7 -> {
                val data = value as LiveSpaceData
                LiveSpaceImpl.handleLiveSpaceData(
                    receiver as LiveSpaceImpl,
                    captured as MNAction,
                    data
                )
                return
            }
            // Same delegation as kind 7, for segments.
            8 -> {
                val data = value as SegmentData
                SegmentImpl.handleSegmentData(
                    receiver as SegmentImpl,
                    captured as MNAction,
                    data
                )
                return
            }
            // The new payload keeps the isNewMessage flag from the captured payload but carries
            // the freshly received ChatMessageData.
            9 -> {
                val data = value as ChatMessageData
                val payload = captured as ChatMessagePayload
                val messagePayload = ChatMessagePayload(payload.isNewMessage, data)
                (receiver as ChatPayloadConsumer).accept(messagePayload)
                return
            }
            // Conversation data handling is delegated with the target conversation and the
            // consumer that receives the outcome.
            10 -> {
                val data = value as ConversationData
                Conversation.handleConversationData(
                    receiver as Conversation,
                    captured as MNConsumer<Any?>,
                    data
                )
                return
            }
            // Builds a Conversation with newly created message and conversation-starter use cases;
            // the receiver may be null, and only a non-null GoToMessageData is copied onto the
            // conversation.
            11 -> {
                val data = value as ConversationData
                val messagesUseCase = GetMessagesUseCaseImpl(ChatMessagesServiceImpl())
                val starterUseCase = GetConversationStarterUseCaseImpl(ConversationStarterServiceImpl())
                val conversation = Conversation.create(data, messagesUseCase, starterUseCase)
                (receiver as Conversation.GoToMessageData?)?.let { conversation.goToMessageData = it }
                // Registration happens before the captured consumer sees the conversation, so the
                // registry already holds it when that callback runs.
                Conversations.registerConversation(conversation)
                (captured as MNConsumer<Any?>).accept(conversation)
                return
            }
            // Both popup fields are set before updateRsvp, so the refresh runs against the new
            // space with showAllMembers already false.
            12 -> {
                val space = value as OwnableSpace
                val popup = receiver as EventMessageAllPopup
                popup.showAllMembers = false
                popup.space = space
                popup.updateRsvp(captured as RsvpResponse, false)
                return
            }
            // The loading dialog is closed and all four RSVP buckets are refreshed from the new
            // space in the order YES, MAYBE, NO, NONE; the captured action runs last through
            // safeInvoke.
            13 -> {
                val space = value as OwnableSpace
                val view = receiver as RsvpMembersFragment
                LoadingDialog.close()
                view.updateRsvp(space, RsvpResponse.YES)
                view.updateRsvp(space, RsvpResponse.MAYBE)
                view.updateRsvp(space, RsvpResponse.NO)
                view.updateRsvp(space, RsvpResponse.NONE)
                MNCallback.safeInvoke(captured as MNAction)
                return
            }
            14 -> {
                val instanceIndex = value as String
                // The receiver is the response to skip: with MAYBE, only YES, NO and NONE are
                // refreshed for the given instance. A receiver that matches none of the four
                // leaves all four refreshed.
                for (response in arrayOf(RsvpResponse.YES, RsvpResponse.MAYBE, RsvpResponse.NO, RsvpResponse.NONE)) {
                    if (response != receiver) {
                        (captured as RsvpMembersFragment).updateInstanceRsvp(instanceIndex, response)
                    }
                }
                return
            }
            // hasMembers follows the page just loaded, so an empty list sets it to false;
            // loading-more is cleared before the list refresh, and the captured consumer then gets
            // the same list.
            15 -> {
                val members = value as List<*>
                val list = receiver as RsvpMembersList
                list.hasMembers = members.isNotEmpty()
                list.isLoadingMore = false
                list.refreshList()
                MNCallback.safeInvoke(captured as MNConsumer<Any?>, members)
                return
            }
            // The value is only type-checked here. If another member was selected, that row is
            // redrawn first, then the new member is stored and redrawn; picking the already
            // selected member triggers just one redraw.
            16 -> {
                value as MemberListComponent
                val member = captured as MemberData
                val list = receiver as RsvpMembersList
                if (list.selectedMember != member) {
                    list.notifyItemChanged(list.selectedMember)
                }
                list.selectedMember = member
                list.notifyItemChanged(member)
                return
            }
            // The dropdown's current item becomes the selected camera, and mirroring comes from
            // saved preferences: front cameras default to true, back cameras to false, and any
            // other or null device is never mirrored. For example, a back camera with nothing
            // saved ends up unmirrored.
            17 -> {
                val device = value as MediaDevice
                val model = receiver as LiveBroadcastMediaSetupComposite
                val dropdown = captured as DropdownModel
                model.getModel().setSelectedCamera(dropdown.getSelectedItem() as MediaDevice?)
                val selectedDevice = dropdown.getSelectedItem() as MediaDevice?
                val mirrored = when (selectedDevice?.type) {
                    MediaDeviceType.VIDEO_FRONT_CAMERA -> SharedPrefUtil.getBoolean(SharedPrefsConfig.liveFrontCameraMirroringEnabledKey, true)
                    MediaDeviceType.VIDEO_BACK_CAMERA -> SharedPrefUtil.getBoolean(SharedPrefsConfig.liveBackCameraMirroringEnabledKey, false)
                    else -> false
                }
                model.getModel().setCameraMirrored(mirrored)
                // The checkbox is set from the value the model now reports rather than from the
                // local result, then marked dirty so it redraws.
                val checkBox: CheckBoxModel = model.mirrorCheckBox.model
                checkBox.toggleChecked(model.getModel().isCameraMirrored())
                checkBox.markDirty()
                return
            }
            // Only a granted result (true) removes the captured permission from the pending set
            // and updates the composite; false leaves both unchanged.
            18 -> {
                if (value as Boolean) {
                    (receiver as PermissionsRequestComposite).pendingPermissions.remove(captured as DevicePermissionHandler.Permission)
                    (receiver as PermissionsRequestComposite).updateState()
                }
                return
            }
            19 -> {
                val data = value as ListData<EventInstanceData>
                // Only the first instance in the list is used. An empty list skips the indicator
                // update, but the receiver action still runs.
                val instance = data.items.firstOrNull()
                if (instance != null) {
                    IndicatorsRepository.updateUpcomingEvent(
                        (captured as FlexSpaceEventImpl).parentId,
                        Event(instance.event)
                    )
                }
                (receiver as MNAction).run()
                return
            }
            // A warning naming the space's parent id is logged, then the error is passed unchanged
            // to the captured consumer.
            20 -> {
                val error = value as CommandError
                Timber.w("Failed to fetch upcoming Event for Space ${(receiver as FlexSpaceEventImpl).parentId}")
                (captured as MNConsumer<Any?>).accept(error)
                return
            }
            21 -> {
                val cards = value as List<FeedCard>
                val lastSeenIds = (receiver as NetworkFeedImpl).remoteTopFeedIds
                // The stored top ids are replaced with the ids of at most lastSeenFeedIdsCap
                // leading cards, in feed order. With a cap of 3 and 5 cards, only the first 3 ids
                // are kept, while the consumer still receives all 5 cards.
                lastSeenIds.setAll(cards.take(AppConfig.lastSeenFeedIdsCap).map { it.id })
                (captured as MNConsumer<Any?>).accept(cards)
                return
            }
            // Nothing happens unless the component's view is available; a present drawable is cast
            // to TransitionDrawable and started with a 300 ms transition.
            22 -> {
                val component = receiver as ExternalSplashBaseComponent
                if (component.isViewAvailable()) {
                    val drawable = (captured as ImageView?)?.drawable
                    if (drawable != null) {
                        (drawable as TransitionDrawable).startTransition(300)
                    }
                    // The fade is marked ended even when the image view or its drawable is null,
                    // so the model moves on without an animation.
                    component.getModel().markFadeEnded()
                }
                return
            }
            // The receiver action runs before the list is reset. Clearing the wallets and setting
            // hasNext to true (only when the list is a Wallets) leaves an empty list that reports
            // more pages to fetch.
            23 -> {
                val freshWallet = value as Wallet
                (receiver as MNAction).run()
                val composite = (captured as ExternalSelectWalletFragment).walletsListComposite
                val model = composite.model
                model.walletsList.clear()
                (model.walletsList as? Wallets)?.hasNext = true
                // The onboarding selection is cleared along with the list, and the footer's next
                // button, when there is a footer, is disabled and redrawn so it cannot proceed
                // without a new choice.
                ExternalOnboarding.userCredentials.clearSelectedWallet()
                val footerModelData = captured.viewModel.footerModel
                if (footerModelData != null) {
                    footerModelData.setNextButtonEnabled(false)
                    footerModelData.markDirty()
                }
                model.markDirty()
                ToastUtil.showSuccess(R.string.wallet_added)
                return
            }
            // Same reset as kind 23 for the legacy screen: the selection becomes an empty Wallet
            // and the next button is disabled. Here the captured action runs last, after the
            // success toast.
            24 -> {
                val freshWallet = value as Wallet
                val view = receiver as LegacyInternalSelectWalletFragment
                val model = view.walletsComposite.model
                model.walletsList.clear()
                (model.walletsList as? Wallets)?.hasNext = true
                view.selectedWallet = Wallet()
                val nextButtonModel = view.nextButton.model
                nextButtonModel.markDisabled()
                nextButtonModel.markDirty()
                model.markDirty()
                ToastUtil.showSuccess(R.string.wallet_added)
                val afterConnect = captured as MNAction
                afterConnect.run()
                return
            }
            // An analytics event is sent and the model marked busy before buyBundle starts. The
            // purchase receives the fragment, bundle, plan id and wallet, plus two callbacks that
            // both carry onComplete.
            25 -> {
                val onComplete = value as MNAction
                val model = receiver as ConfirmWalletModel
                LegacyAnalytics.sendEvent("submitted member_funnel", "submit", "member_funnel", "bundle_buy_crypto_wallet_form_internal")
                model.markBusy()
                val bundle = model.bundle
                val planId = model.plan.id
                val wallet = model.wallet
                PaymentController.buyBundle(
                    captured as LegacyInternalWalletConfirmationFragment,
                    bundle,
                    planId,
                    wallet,
                    CommandAction(onComplete, model, 16, captured),
                    DispatchAction(20, onComplete)
                )
                return
            }
            // Unlike kinds 23 and 24, the list is cast to Wallets without a safe cast, so any
            // other list type throws here. The captured action runs after the model is redrawn and
            // the toast is shown.
            26 -> {
                val wallet = value as Wallet
                Timber.d("Result from Create Wallet: $wallet")
                val model = receiver as WalletsListModel
                model.walletsList.clear()
                (model.walletsList as Wallets).hasNext = true
                model.markDirty()
                ToastUtil.showSuccess(R.string.wallet_added)
                (captured as MNAction).run()
                return
            }
            27 -> {
                // Three option strings are handled: MUTE toggles mute with a chat action tied to
                // the captured title component, ARCHIVE archives the conversation, and BLOCK only
                // navigates back. Any other string does nothing.
                val optionSelected = value as String
                val fragment = receiver as BaseConversationDetailFragment
                when (optionSelected) {
                    "MUTE" -> fragment.conversation.toggleMute(fragment, ChatFragmentAction(fragment, captured as TitleComponent, 1))
                    "ARCHIVE" -> fragment.conversation.archive(fragment, ChatArchiveAction(fragment, 7))
                    "BLOCK" -> FragmentNavigator.handleBackPressed()
                }
                return
            }
            28 -> {
                val selectedItem = value as IconGutterModel
                val fragment = receiver as BaseConversationDetailFragment
                val dropdownCallback = captured as MultiActionConsumer
                // The menu is chosen by the first conversation flag that holds, checked in the
                // order single user, group, all-member, thread. A single-user conversation without
                // a paired member shows no menu, and the captured consumer is passed on to handle
                // the chosen option.
                if (fragment.conversation.isSingleUser) {
                    val member = fragment.conversation.pairedMember
                    if (member != null) {
                        DialogUtil.showPairConversationMoreMenu(
                            Person.create(member),
                            fragment.viewModel.conversationId,
                            fragment.conversation.isMuted,
                            dropdownCallback
                        )
                    }
                } else if (fragment.conversation.isGroupChat) {
                    DialogUtil.showGroupConversationMoreMenu(
                        fragment.viewModel.conversationId,
                        fragment.conversation.isMuted,
                        dropdownCallback
                    )
                } else if (fragment.conversation.isAllMemberChat) {
                    DialogUtil.showAllMemberChatConversationMoreMenu(
                        fragment.viewModel.conversationId,
                        fragment.conversation.isMuted,
                        dropdownCallback
                    )
                } else if (fragment.conversation.isThread) {
                    DialogUtil.showThreadConversationMoreMenu(
                        fragment.viewModel.conversationId,
                        fragment.conversation.isMuted,
                        dropdownCallback
                    )
                }
                return
            }
            else -> {
                // The fallback sets the list fragment to refreshing, toggles the visibility of
                // both right-side title actions, and marks the title dirty so the toggles are
                // drawn.
                val selectedItem = value as IconGutterModel
                val fragment = receiver as ConversationListFragment
                fragment.setRefreshing(true)
                val titleModel = captured as TitleModel
                titleModel.togglePrimaryRightGone()
                titleModel.toggleSecondaryRightGone()
                titleModel.markDirty()
                return
            }
        }
    }
}
