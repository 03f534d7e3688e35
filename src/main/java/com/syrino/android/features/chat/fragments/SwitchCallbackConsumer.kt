/*
 * Runs one of twenty-nine unrelated callback bodies from a single serializable consumer, picked by
 * an integer index fixed at construction. A caller builds it with two captured values and an
 * index. When acceptThrows receives a value, the when block casts value, first and second to the
 * types that branch expects, then calls into the fragments, models, dialogs, controllers and
 * navigators involved. The three fields are the only state, and none of them is changed after
 * construction. The index and the captured values must match what the chosen branch expects, or
 * the casts throw.
 */
package com.syrino.android.features.chat.fragments

import android.app.DownloadManager

import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.syrino.android.R

import live.ready.FragmentActionLambda
import buttoncallbacks.ButtonIdleCallback
import com.syrino.android.app.analytics.legacy.LegacyAnalytics
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.callbacks.MNDebouncer
import com.syrino.android.app.callbacks.MNOptional
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.spaces.api.Space
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.bottom.containers.MainContainerFragment
import com.syrino.android.app.navigation.builders.SpaceAboutNavigationBuilder
import com.syrino.android.app.navigation.deeplink.DeepLinkContext
import com.syrino.android.app.navigation.deeplink.DeepLinkManager
import com.syrino.android.app.network.CommandError
import com.syrino.android.contexts.BasePipActivity
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.AssetData
import com.syrino.android.data.json.InviteData
import com.syrino.android.data.json.LocationData
import com.syrino.android.data.json.chat.ConversationData
import com.syrino.android.data.models.Person
import com.syrino.android.data.models.User
import com.syrino.android.data.models.shared.Avatar
import com.syrino.android.extensions.targetFileSize
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.features.content.posts.ContentController
import com.syrino.android.features.content.shared.StackedAvatarModel
import com.syrino.android.features.detail.comments.components.CommentModel
import com.syrino.android.features.detail.data.CommentReplyItem
import com.syrino.android.features.feed.screens.PostDetailFragment
import com.syrino.android.features.feed.screens.PostFragment
import com.syrino.android.features.live.views.fragments.LiveBroadcastFragment
import com.syrino.android.features.live.views.fragments.LiveSpaceParticipantsFragment
import com.syrino.android.features.media.AssetHandler
import com.syrino.android.features.media.data.LocalFileInfo
import com.syrino.android.features.media.video.players.ExoPlayerProxy
import com.syrino.android.features.media.video.players.PlayerRunnable
import com.syrino.android.features.onboarding.external.screens.user.profile.ExternalProfilePhotoFragmentModel
import com.syrino.android.features.payments.PaymentController
import com.syrino.android.features.profile.screens.ProfileScreenLambda
import com.syrino.android.features.profile.screens.SearchLocationFragment
import com.syrino.android.features.web3.adapters.models.Wallets
import com.syrino.android.features.web3.components.ConfirmWalletModel
import com.syrino.android.features.web3.models.json.Wallet
import com.syrino.android.features.web3.screens.internal.InternalSelectWalletFragment
import com.syrino.android.features.web3.screens.internal.InternalWalletConfirmationFragment
import com.syrino.android.features.welcomechecklist.components.checklistitem.PostChecklistComponent
import com.syrino.android.features.welcomechecklist.components.checklistitem.PostChecklistModel
import com.syrino.android.features.welcomechecklist.components.checklistitem.SuggestionChecklistComponent
import com.syrino.android.features.welcomechecklist.components.checklistitem.SuggestionChecklistModel
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.presenters.utils.OsUtil
import com.syrino.android.presenters.utils.RxUtil
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.components.headers.TitleModel
import com.syrino.android.ui.components.recycler.ComponentAdapter
import com.syrino.android.ui.components.recycler.PaginationResult
import com.syrino.android.ui.components.recycler.RecyclerComponent
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.dialogs.compose.SmallDialog
import com.syrino.android.ui.dialogs.compose.SmallDialogScope
import com.syrino.android.ui.utils.DialogUtil
import commitcallbacks.SettingsCallback
import conversationactions.ConversationReadyAction
import conversationcallbacks.ArchiveCallback
import coursecallbacks.CourseDataCallback
import app.actions.SettingsActionRunner
import greetingconsumers.GreetingAcceptor
import paymentcallbacks.CommandAction
import photocallbacks.ProfilePhotoCapturedCallback
import purchasecallbacks.PurchaseCallback
import spacenavigation.CourseFetchFailure
import spacenavigation.SpaceLoadedAction

import java.io.Serializable

import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Consumer that runs one of several callback bodies, chosen by [index],
 * on the two captured values [first] and [second].
 */
class SwitchCallbackConsumer(
    val first: Any?,
    val second: Any?,
    val index: Int
) : MNConsumer<Any?>, Serializable {

    /**
     * Unchecked casts are suppressed because some branches cast to erased generic types such as
     * MutableList<Avatar>, MNOptional<LocalFileInfo> and function types. A wrong type argument is
     * not caught by the cast itself and would only fail later, when the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun acceptThrows(value: Any?) {
        // Indexes 0 to 28 have their own branches. Any other index, including a negative one,
        // falls to the else branch, which treats value as InviteData.
        when (index) {
            0 -> {
                // Branch 0 reacts only to the exact strings MUTE and ARCHIVE. Any other option
                // string is ignored, and a value that is not a String throws on the cast.
                val optionSelected = value as String
                val conversation = first as Conversation
                val fragment = second as ConversationListFragment
                when (optionSelected) {
                    "MUTE" -> conversation.toggleMute(fragment, MuteToggleCallback(fragment, conversation))
                    "ARCHIVE" -> conversation.archive(fragment, ArchiveCallback(conversation, 2))
                }
            }
            1 -> {
                val conversationData = value as ConversationData
                // An id of -1 means the conversation has no id yet. Any other id opens the
                // existing conversation in the fragment's lifecycleScope, so the task is cancelled
                // when that lifecycle is destroyed.
                if (conversationData.id != -1L) {
                    val fragment = first as ConversationMemberFragment
                    fragment.lifecycleScope.launch(block = OpenConversationTask(fragment, conversationData, null))
                } else {
                    // The current user is added to the captured avatar list, so the partial
                    // conversation includes the viewer. For example, two chosen members become
                    // three avatars, memberCount becomes 3, and users holds those three people.
                    val avatar = Avatar.createForPerson(User.current().toPersonThin())
                    val avatars = second as MutableList<Avatar>
                    avatars.add(avatar)
                    conversationData.memberCount = avatars.size
                    conversationData.users = avatars.map { it.person }
                    PairConversationDetailFragment.launchForPartialConversation(conversationData)
                }
            }
            2 -> {
                // PaginationResult is destructured by position, so these names depend on its
                // component order: the reset flag, the load direction, then the count of new
                // items.
                val (didResetData, direction, itemCount) = value as PaginationResult
                val fragment = first as LegacyBaseConversationDetailFragment
                val adapter = second as ComponentAdapter
                // The flag is cleared before anything else, so this block runs once and later
                // pages take the reset or incremental paths. The list then jumps to itemCount + 1;
                // for example, 20 loaded items scrolls to position 21.
                if (fragment.isFirstPageLoad) {
                    fragment.isFirstPageLoad = false
                    fragment.recyclerComponent.recycler.scrollToPosition(itemCount + 1)
                    // Messages are marked read only on the first page load, and only when the
                    // fragment allows it.
                    if (fragment.shouldMarkMessagesRead()) {
                        fragment.conversation.markRead(fragment)
                    }
                    adapter.notifyDataSetChanged()
                } else if (didResetData) {
                    adapter.notifyDataSetChanged()
                } else {
                    // Pages added at either end are reported as ranges, so existing rows keep
                    // their positions.
                    when (direction) {
                        ComponentAdapter.PaginationDirection.BACKWARDS -> {
                            // When no earlier page remains, the row at position 0 is reported
                            // removed before the new rows are inserted starting at 0. For example,
                            // an itemCount of 15 fills positions 0 to 14.
                            if (!fragment.conversation.previousPageLoadStrategy.hasMore) {
                                fragment.adapter.notifyItemRemoved(0)
                            }
                            // An itemCount of zero sends no insert, so only the removal above, if
                            // any, is reported.
                            if (itemCount > 0) {
                                fragment.adapter.notifyItemRangeInserted(0, itemCount)
                            }
                        }
                        ComponentAdapter.PaginationDirection.FORWARD -> {
                            // When no later page remains, the row just after the last data item is
                            // reported removed.
                            if (!fragment.conversation.nextPageLoadStrategy.hasMore) {
                                fragment.adapter.notifyItemRemoved(fragment.adapter.lastDataItemIndex + 1)
                            }
                            if (itemCount > 0) {
                                // The inserted range ends at lastDataItemIndex. For example, a
                                // lastDataItemIndex of 49 with an itemCount of 10 starts at 40 and
                                // covers positions 40 to 49.
                                fragment.adapter.notifyItemRangeInserted(
                                    fragment.adapter.lastDataItemIndex - itemCount + 1,
                                    itemCount
                                )
                            }
                        }
                    }
                }
            }
            3 -> {
                val fragment = first as LegacyBaseConversationDetailFragment
                val menuCallback = second as ConversationMenuCallback
                // The checks run in order, so a single-user conversation never reaches the group
                // or all-member menus. A single-user chat with no paired member, or a conversation
                // that matches none of the three kinds, shows no menu.
                if (fragment.conversation.isSingleUser) {
                    val pairedMember = fragment.conversation.pairedMember
                    if (pairedMember != null) {
                        DialogUtil.showPairConversationMoreMenu(
                            Person.create(pairedMember),
                            fragment.conversation.id,
                            fragment.conversation.isMuted,
                            menuCallback
                        )
                    }
                } else if (fragment.conversation.isGroupChat) {
                    DialogUtil.showGroupConversationMoreMenu(
                        fragment.conversation.id,
                        fragment.conversation.isMuted,
                        menuCallback
                    )
                } else if (fragment.conversation.isAllMemberChat) {
                    DialogUtil.showAllMemberChatConversationMoreMenu(
                        fragment.conversation.id,
                        fragment.conversation.isMuted,
                        menuCallback
                    )
                }
            }
            // Branch 4 records the time of the scroll on the fragment, then hides the keyboard
            // using the recycler's root view.
            4 -> {
                (first as LegacyBaseConversationDetailFragment).lastScrollTime = System.currentTimeMillis()
                AppUtil.hideKeyboard((second as RecyclerComponent).rootView)
            }
            5 -> {
                // The button text is changed to the done label and marked dirty before the
                // captured action runs.
                val buttonModel = first as ButtonModel
                buttonModel.setButtonText(MNString.fromStringRes(R.string.button_done))
                buttonModel.markDirty()
                (second as MNAction).run()
            }
            6 -> {
                // True calls the success lambda in first. False calls the error lambda in second
                // with a generic CommandError, so that caller gets no specific error.
                if (value as Boolean) {
                    (first as () -> Unit).invoke()
                } else {
                    (second as (CommandError) -> Unit).invoke(CommandError.genericError())
                }
            }
            7 -> {
                val commandError = value as CommandError
                (first as PostDetailFragment).isCommentBusy = false
                MNCallback.safeInvoke(second as MNAction?)
                DialogUtil.showError(commandError)
            }
            8 -> {
                val commentModel = first as CommentModel
                // Logs the comment id, then starts a reply to that comment on the post detail
                // fragment in second.
                Timber.d("Comment [${commentModel.comment.id}] Reply Button Clicked")
                (second as PostDetailFragment).replyToComment(commentModel.comment)
            }
            9 -> {
                val fragment = first as PostDetailFragment
                // A user who is not a member of the post's owning space gets a join dialog with an
                // empty action, and no reply starts. Members reply to the target comment when the
                // reply item has one, and to the post itself otherwise.
                if (!fragment.currentPost().owningSpaceTag.isMember) {
                    DialogUtil.showJoinOwningSpaceDialog(fragment.currentPost().owningSpaceTag, RxUtil.getEmptyAction())
                } else {
                    val replyItem = second as CommentReplyItem
                    if (replyItem.hasTargetComment) {
                        Timber.d("Comment Reply for Thread ${replyItem.targetCommentId} Clicked")
                        fragment.replyToComment(replyItem.targetComment)
                    } else {
                        Timber.d("Comment Reply for Root Thread Clicked")
                        fragment.replyToPost()
                    }
                }
            }
            10 -> {
                // Only a true value marks the post fragment dismissed and runs the action, and the
                // action is skipped when it is null. A false value does nothing.
                if (value as Boolean) {
                    (first as PostFragment).isDismissed = true
                    (second as MNAction?)?.run()
                }
            }
            11 -> {
                // Two checks run in order: the permission result, then whether the downloads
                // directory exists. Either failure shows the same aborted warning. Only when both
                // pass is the request from second enqueued, and the asset in first is used only
                // for the log line.
                if (!(value as Boolean)) {
                    Timber.w("Download Aborted. User did not give permission!")
                    ToastUtil.showWarning(R.string.download_aborted)
                } else if (!OsUtil.checkDownloadsDirectory()) {
                    Timber.w("Download Aborted. Download Directory Not Found!")
                    ToastUtil.showWarning(R.string.download_aborted)
                } else {
                    val downloadService = AppUtil.getDownloadService()
                    ToastUtil.showDefault(R.string.download_started)
                    Timber.d("Starting File Download: %s", (first as AssetData).assetUrl)
                    downloadService.enqueue(second as DownloadManager.Request)
                }
            }
            12 -> {
                val commandError = value as CommandError
                Timber.e("Could not refetch media: ${commandError.message}")
                (first as ExoPlayerProxy).updateStatusState(900)
                (second as PlayerRunnable).run()
            }
            13 -> {
                val optionalFileInfo = value as MNOptional<LocalFileInfo>
                // An empty optional does nothing: no dialog, no callback.
                if (optionalFileInfo.value != null) {
                    val localFileInfo = optionalFileInfo.value
                    Timber.d("Selected image")
                    LoadingDialog.showDark()
                    // Only an image with a non-null uri is size-checked. Its size is read through
                    // the content resolver of the dialog scope in first.
                    if (localFileInfo.isImage && localFileInfo.uri != null) {
                        val uri = localFileInfo.uri!!
                        val contentResolver = (first as SmallDialogScope).dialog.viewContext.contentResolver
                        val targetFileSize = uri.targetFileSize(contentResolver)
                        Timber.d("Image is valid")
                        // An image that passes the size check has its uri string handed to the
                        // callback in second, after the loading dialog closes. A larger image
                        // shows the file-size-exceeded error instead.
                        if (AssetHandler.isValidFileSize(targetFileSize)) {
                            Timber.d("Image is valid size")
                            val result = localFileInfo.uri.toString()
                            LoadingDialog.close()
                            (second as (String) -> Unit).invoke(result)
                        } else {
                            Timber.d("Image is too large")
                            SmallDialog.showError(CommandError.fileSizeExceeded())
                        }
                    } else {
                        Timber.d("Selected image is not valid")
                        SmallDialog.showError(MNString.fromStringRes(R.string.invalid_image))
                    }
                }
            }
            14 -> {
                (first as SearchLocationFragment).setLocation(second as LocationData)
            }
            15 -> {
                if (value as Boolean) {
                    // The binding factory runs only when value is true. Otherwise no binding is
                    // created and the existing one is left as it is.
                    val viewBinding = (second as () -> ViewBinding).invoke()
                    (first as AutoComponentViewBinding).binding = viewBinding
                }
            }
            16 -> {
                val internalSelectWalletFragment = first as InternalSelectWalletFragment
                val walletsModel = internalSelectWalletFragment.walletsListComponent.model
                // Resets the wallet picker. It clears the list, sets hasNext only when the list is
                // a Wallets instance, replaces the selection with a new empty Wallet, and disables
                // the submit button. Both models are marked dirty before the toast shows and the
                // captured action runs.
                walletsModel.walletsList.clear()
                (walletsModel.walletsList as? Wallets)?.hasNext = true
                internalSelectWalletFragment.selectedWallet = Wallet()
                val buttonModel = internalSelectWalletFragment.submitButtonComponent.model
                buttonModel.markDisabled()
                buttonModel.markDirty()
                walletsModel.markDirty()
                ToastUtil.showSuccess(R.string.wallet_added)
                (second as MNAction).run()
            }
            17 -> {
                // In branch 17, value is the completion action. It is passed to both the success
                // and failure callbacks of buyBundle, and the model is marked busy before the
                // purchase starts.
                val onComplete = value as MNAction
                LegacyAnalytics.sendEvent(
                    "submitted member_funnel",
                    "submit",
                    "member_funnel",
                    "bundle_buy_crypto_wallet_form_internal"
                )
                val confirmWalletModel = first as ConfirmWalletModel
                confirmWalletModel.markBusy()
                val bundle = confirmWalletModel.bundle
                val id = confirmWalletModel.plan.id
                val wallet = confirmWalletModel.wallet
                val fragment = second as InternalWalletConfirmationFragment
                PaymentController.buyBundle(
                    fragment,
                    bundle,
                    id,
                    wallet,
                    CommandAction(onComplete, confirmWalletModel, 19, fragment),
                    PurchaseCallback(1, onComplete)
                )
            }
            18 -> {
                // A false value finishes the activity. In both cases the action is not run now but
                // queued on FragmentNavigator.pendingActions.
                if (!(value as Boolean)) {
                    (first as BasePipActivity).finish()
                }
                FragmentNavigator.pendingActions.add(second as MNAction)
            }
            19 -> {
                // A new debouncer is built on every call, and its wrapped action runs at once.
                MNDebouncer().debouncedAction(ProfileScreenLambda(first as ExternalProfilePhotoFragmentModel, second as StackedAvatarModel, 12)).run()
            }
            20 -> {
                val buttonModel = value as ButtonModel
                val photoFragmentModel = first as ExternalProfilePhotoFragmentModel
                // A user with the default avatar is sent to the camera. Otherwise the avatar is
                // cleared and committed while the button is busy, and the photo, button text and
                // footer are updated locally without waiting for the commit. The button is marked
                // dirty in both cases.
                if (User.current().isDefaultAvatar) {
                    photoFragmentModel.launchProfilePhotoCamera(true, ProfilePhotoCapturedCallback(photoFragmentModel, 1))
                } else {
                    val currentUser = User.current()
                    currentUser.clearAvatar()
                    buttonModel.markBusy()
                    currentUser.commitChanges(second as SubscriptionHandler, SettingsCallback(buttonModel, 3), ButtonIdleCallback(buttonModel, 12))
                    ExternalProfilePhotoFragmentModel.clearAvatarImage(photoFragmentModel.profilePhotoModel)
                    photoFragmentModel.updateAddDeleteProfilePhotoButtonText(photoFragmentModel.addDeletePhotoButton, true)
                    photoFragmentModel.footerModel?.setNextButtonAsSkip()
                    photoFragmentModel.footerModel?.markDirty()
                }
                buttonModel.markDirty()
            }
            21 -> {
                (first as MainContainerFragment).fetchGreeting(second as SubscriptionHandler, false, SettingsActionRunner(6))
            }
            22 -> {
                (first as User).markGreetingOpened()
                (second as GreetingAcceptor).accept(false)
            }
            23 -> {
                val space = value as Space
                val spaceAboutNavigationBuilder = first as SpaceAboutNavigationBuilder
                // The space is stored on the builder first. Only a FlexSpace with a course fetches
                // supplemental course data, whose success goes to the captured action and whose
                // failure goes to CourseFetchFailure. Every other space runs the action at once.
                spaceAboutNavigationBuilder.space = space
                val flexSpace = space as? FlexSpace
                val spaceCourseAction = second as SpaceLoadedAction
                if (flexSpace != null && flexSpace.hasCourse) {
                    (spaceAboutNavigationBuilder.space as FlexSpace).courseFeature.fetchSupplementalCourseData(
                        MBApplication.mainActivity,
                        CourseDataCallback(17, spaceCourseAction),
                        CourseFetchFailure(spaceAboutNavigationBuilder, 1)
                    )
                } else {
                    spaceCourseAction.run()
                }
            }
            24 -> {
                // True runs the lambda in first, and false runs the one in second. Exactly one of
                // them runs on each call.
                if (value as Boolean) {
                    (first as FragmentActionLambda).run()
                } else {
                    (second as FragmentActionLambda).run()
                }
            }
            25 -> {
                (first as LiveBroadcastFragment).setConversation(value as Conversation)
                (second as ConversationReadyAction).run()
            }
            26 -> {
                // Shows the participants search bar, then hides the secondary right element of the
                // title.
                val searchBarModel = (first as LiveSpaceParticipantsFragment).searchBarComponent.model
                searchBarModel.toggleVisible(true)
                (second as TitleModel).toggleSecondaryRightGone()
            }
            27 -> {
                (first as PostChecklistComponent).checkItem()
                ContentController.selectPostId((second as PostChecklistModel).post.postData.id)
                    .withSpinner(true)
                    .withLoggingErrorHandler()
                    .go()
            }
            28 -> {
                (first as SuggestionChecklistComponent).checkItem()
                DeepLinkManager.handleLink((second as SuggestionChecklistModel).suggestion.actionUrl, true, false)
            }
            else -> {
                // The invite data is stored on the deep link context before the optional action in
                // second is invoked.
                val inviteData = value as InviteData
                (first as DeepLinkContext).inviteData = inviteData
                MNCallback.safeInvoke(second as MNAction?)
            }
        }
    }
}
