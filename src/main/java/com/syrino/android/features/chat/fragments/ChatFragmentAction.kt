/*
 * Packs many unrelated screen callbacks into one Serializable MNAction. The numeric kind picks a
 * branch in runThrows, and that branch casts the untyped target and argument fields to the types
 * it expects before calling into the fragment, dialog, model or adapter it was given. The
 * conversation mute cases run their work as coroutines on a lifecycleScope instead of running it
 * inline. Each kind must be created with matching target and argument types, because nothing
 * checks them until the action runs and a wrong cast throws ClassCastException. Any kind outside 0
 * through 28 falls through to the participant-search branch.
 */
package com.syrino.android.features.chat.fragments

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.component.searchbar.SearchBarModel
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.bottom.MainFragment
import com.syrino.android.app.navigation.bottom.containers.MainContainerFragment
import com.syrino.android.app.navigation.bottom.containers.PlaceholderLifecycleListener
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.features.content.composer.component.ComposerComponentModel
import com.syrino.android.features.content.shared.data.Comment
import com.syrino.android.features.detail.comments.components.CommentComponent
import com.syrino.android.features.detail.comments.components.CommentPagerComponent
import com.syrino.android.features.detail.comments.components.CommentPagerModel
import com.syrino.android.features.feed.screens.BaseSpaceFeedFragment
import com.syrino.android.features.feed.screens.MemberFeedFragment
import com.syrino.android.features.feed.screens.PostCommentsAdapter
import com.syrino.android.features.feed.screens.PostDetailFragment
import com.syrino.android.features.feed.screens.PostFragment
import com.syrino.android.features.live.components.LiveBroadcastLoadingModel
import com.syrino.android.features.live.data.ChimeMeetingData
import com.syrino.android.features.live.views.dialogs.ReadyToGoDialog
import com.syrino.android.features.live.views.fragments.InviteSpeakerFragment
import com.syrino.android.features.live.views.fragments.LiveBroadcastFragment
import com.syrino.android.features.live.views.fragments.LiveSpaceParticipantsFragment
import com.syrino.android.features.onboarding.external.screens.user.questions.ExternalPaidScreeningQuestionsFragmentModel
import com.syrino.android.features.onboarding.external.screens.user.questions.ExternalPrivateScreeningQuestionsFragmentModel
import com.syrino.android.features.profile.screens.ProfileScreenLambda
import com.syrino.android.features.profile.screens.SearchLocationFragment
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.models.utils.UrlUtil
import com.syrino.android.ui.components.headers.TitleComponent
import com.syrino.android.ui.components.subcomponent.title.ButtonGutterModel
import com.syrino.android.ui.dialogs.BaseContainerDialog
import com.syrino.android.ui.dialogs.MBDialog
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.screens.PlaceholderFragment
import consumer.ValueConsumer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import timber.log.Timber
import java.io.Serializable

/**
 * Action that runs one of several screen callbacks, selected by [kind],
 * on the captured [target] and [argument].
 */
class ChatFragmentAction : MNAction, Serializable {
    /**
     * Branch selector read by runThrows. Values 0 through 28 each have their own branch, and every
     * other value, including negatives, runs the final participant-search branch.
     */
    @JvmField
    val kind: Int

    /**
     * Payload for the chosen branch, whose expected type depends on kind: a Conversation for kind
     * 2, and a SearchBarModel for kinds 3, 12, 23 and the fallback. A null here makes a branch's
     * non-nullable cast throw.
     */
    @JvmField
    val argument: Any?

    @JvmField
    val target: Any?

    constructor(target: ConversationListFragment, conversation: Conversation) {
        // Fixes kind 2, the conversation-list mute branch, so the constructor's parameter types
        // already guarantee the casts that branch makes.
        this.kind = 2
        this.argument = conversation
        this.target = target
    }

    /**
     * General constructor. Note that the parameter order is target, argument, kind, and that
     * nothing checks whether the types fit the kind.
     */
    constructor(target: Any?, argument: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.argument = argument
    }

    /**
     * Each branch casts target and argument itself, so exceptions from a wrong cast or from the
     * called code propagate out of this method.
     */
    override fun runThrows() {
        when (this.kind) {
            // Kind 0 launches ConversationMuteSyncCoroutine on the detail fragment's
            // lifecycleScope, so the work is cancelled when that fragment's lifecycle is
            // destroyed.
            0 -> {
                val baseConversationDetailFragment = this.target as BaseConversationDetailFragment
                baseConversationDetailFragment.lifecycleScope
                    .launch(
                        block = ConversationMuteSyncCoroutine(
                            this.argument as Conversation,
                            baseConversationDetailFragment,
                        )
                    )
            }
            // Kind 1 logs the current mute state, then launches the header update on the
            // TitleComponent's own lifecycleScope rather than the fragment's.
            1 -> {
                val baseConversationDetailFragment = this.target as BaseConversationDetailFragment
                if (baseConversationDetailFragment.conversation.isMuted) {
                    Timber.d(
                        "Conversation " + baseConversationDetailFragment.viewModel.conversationId + " is muted..."
                    )
                } else {
                    Timber.d(
                        "Conversation " + baseConversationDetailFragment.viewModel.conversationId + " is not muted..."
                    )
                }
                (this.argument as TitleComponent).lifecycleScope
                    .launch(
                        block = ThreadHeaderUpdateCoroutine(baseConversationDetailFragment)
                    )
            }
            // Kind 2 logs the mute state as kind 1 does, but reads it from the argument
            // Conversation, then runs the list-level mute coroutine on the list fragment's scope.
            2 -> {
                val conversation: Conversation = this.argument as Conversation
                if (conversation.isMuted) {
                    Timber.d(
                        "Conversation " + conversation.id + " is muted..."
                    )
                } else {
                    Timber.d(
                        "Conversation ${conversation.id} is not muted..."
                    )
                }
                val conversationListFragment = this.target as ConversationListFragment
                conversationListFragment.lifecycleScope
                    .launch(
                        block = ConversationListMuteCoroutine(
                            conversationListFragment,
                            conversation,
                        )
                    )
            }
            // Kind 3 pushes the search bar's term into the chat-start member search, then calls
            // toggleGone(true) on the avatar bar model.
            3 -> {
                val memberFragment = this.target as ConversationMemberFragment
                memberFragment.chatStartMembers.setSearchTerm((this.argument as SearchBarModel).searchTerm)
                memberFragment.avatarBar
                    .model
                    .toggleGone(true)
            }
            // Kind 4 rebinds the whole list first, so the scroll that follows uses the updated
            // item positions.
            4 -> {
                val legacyBaseConversationDetailFragment = this.target as LegacyBaseConversationDetailFragment
                legacyBaseConversationDetailFragment.adapter
                    .notifyDataSetChanged()
                // The IntRef argument supplies the pixel offset for the first data item and is
                // read at run time, so the holder can change after this action is built.
                legacyBaseConversationDetailFragment.layoutManager
                    .scrollToPositionWithOffset(
                        legacyBaseConversationDetailFragment.adapter
                            .firstDataItemIndex,
                        (this.argument as Ref.IntRef).element
                    )
            }
            // Kind 5 re-themes the title and header from the primary space context and marks all
            // three models dirty before the argument action runs.
            5 -> {
                (this.target as BaseSpaceFeedFragment).let { baseSpaceFeedFragment ->
                    baseSpaceFeedFragment.titleComponent
                        .model
                        .setThemeContext(baseSpaceFeedFragment.primarySpaceContext)
                        .markDirty()
                    baseSpaceFeedFragment.headerComponent
                        .model
                        .setColorFromThemeHeader(
                            baseSpaceFeedFragment.primarySpaceContext
                                .theme
                        )
                        .markDirty()
                    baseSpaceFeedFragment.feedComponent
                        .model
                        .markDirty()
                    (this.argument as MNAction).run()
                }
            }
            // Kind 6 replaces the empty-state component and its alignment, refreshes the empty
            // state so both take effect, then runs the argument action.
            6 -> {
                (this.target as MemberFeedFragment).let { memberFeedFragment ->
                    memberFeedFragment.feedComponent
                        .model
                        .setEmptyStateComponent(memberFeedFragment.onCreateEmptyFeedComponent())
                    memberFeedFragment.feedComponent
                        .model
                        .setEmptyStateAlignment(memberFeedFragment.emptySpaceAlignment)
                    memberFeedFragment.feedComponent
                        .refreshEmptyState()
                    (this.argument as MNAction).run()
                }
            }
            // Kind 7 refreshes the view, then invokes the argument through MNCallback.safeInvoke
            // rather than calling run on it directly.
            7 -> {
                val postDetailFragment: PostDetailFragment = this.target as PostDetailFragment
                postDetailFragment.refreshView()
                MNCallback.safeInvoke(this.argument as MNAction)
            }
            8 -> {
                (this.target as PostDetailFragment).handleComment(this.argument as Comment)
            }
            // Kind 9 marks the pager model idle, then rebinds the comment adapter.
            9 -> {
                val commentPagerModel: CommentPagerModel =
                    (this.target as CommentPagerComponent).model as CommentPagerModel
                commentPagerModel.markIdle()
                (this.argument as PostCommentsAdapter).notifyDataSetChanged()
            }
            // Kind 10 routes the comment's action bar clicks to the touch handler of the adapter's
            // fragment, then marks the comment model dirty so the change is picked up.
            10 -> {
                val postCommentsAdapter: PostCommentsAdapter = this.target as PostCommentsAdapter
                val commentModel = (this.argument as CommentComponent).model
                commentModel
                    .setOnActionBarClickHandler(postCommentsAdapter.fragment.touchHandler)
                commentModel.markDirty()
            }
            // Kind 11 shows a toast only when the draft has an uploaded video asset, and marks the
            // composer dirty in either case.
            11 -> {
                val composerModel: ComposerComponentModel = this.target as ComposerComponentModel
                if (composerModel.draftPost.hasUploadedVideoAsset) {
                    ToastUtil.showDefault((this.argument as PostFragment).resolveString(R.string.video_message_sending_is_not_available))
                }
                composerModel.markDirty()
            }
            // Kind 12 clears the location loader before setting the new term, then rebinds the
            // adapter.
            12 -> {
                val searchTerm = (this.argument as SearchBarModel).searchTerm
                val searchLocationFragment: SearchLocationFragment = this.target as SearchLocationFragment
                val locationLoader = searchLocationFragment.locationLoader
                locationLoader.clear()
                locationLoader.setSearchTerm(searchTerm)
                searchLocationFragment.locationAdapter
                    .notifyDataSetChanged()
            }
            // Kind 13 delegates to the static BaseContainerDialog.runAction with the dialog and
            // the action.
            13 -> {
                BaseContainerDialog.runAction(this.target as BaseContainerDialog, this.argument as MNAction)
            }
            // Kind 14 pops the dialog back to the fragment named by the argument's parentTag.
            14 -> {
                (this.target as MBDialog).popToFragment((this.argument as MBFragment).parentTag)
            }
            15 -> {
                (this.target as MBFragment).onUpdateFragmentView(this.argument as Intent)
            }
            // Kind 16 fetches welcome-checklist progress only while the checklist is empty, so a
            // checklist that already has items is not fetched again.
            16 -> {
                val network: Network = this.target as Network
                if (network.welcomeChecklist
                        .isEmpty()
                ) {
                    network.welcomeChecklist
                        .fetchProgress(this.argument as MainFragment)
                }
            }
            // Kind 17 ignores target and hands the result of MainContainerFragment.isReady() to
            // the argument consumer.
            17 -> {
                val isReady: Boolean = MainContainerFragment.isReady()
                (this.argument as ValueConsumer).accept(isReady)
            }
            // Kind 18 registers the listener with recursive set to false, so only direct child
            // fragments of the container are observed.
            18 -> {
                val containerFragment: MainContainerFragment =
                    this.target as MainContainerFragment
                val listener = PlaceholderLifecycleListener(
                    this.argument as PlaceholderFragment, containerFragment
                )
                containerFragment.childFragmentManager
                    .registerFragmentLifecycleCallbacks(listener, false)
            }
            // Kinds 19 and 20 follow the same steps: hide the keyboard, run the target action,
            // then advance the screening-questions model. They differ only in the model type.
            19 -> {
                AppUtil.hideKeyboard()
                (this.target as MNAction).run()
                (this.argument as ExternalPaidScreeningQuestionsFragmentModel).goForward()
            }
            20 -> {
                AppUtil.hideKeyboard()
                (this.target as MNAction).run()
                (this.argument as ExternalPrivateScreeningQuestionsFragmentModel).goForward()
            }
            // Kinds 21 and 22 feed the ReadyToGoDialog's consumers, 21 with an error and 22 with
            // meeting data. Each consumer is read through .value at run time.
            21 -> {
                (this.target as ReadyToGoDialog).errorConsumer.value.accept(this.argument as CommandError)
            }
            22 -> {
                (this.target as ReadyToGoDialog).meetingConsumer.value.accept(this.argument as ChimeMeetingData)
            }
            23 -> {
                (this.target as InviteSpeakerFragment)
                    .searchMembers
                    .setSearchTerm((this.argument as SearchBarModel).searchTerm)
            }
            // Kind 24 idles the button, goes back, then shows a plural toast whose count is the
            // selected member list's size. For example, three selected members use the plural form
            // for 3.
            24 -> {
                (this.target as ButtonGutterModel)
                    .markIdle()
                FragmentNavigator.handleBackPressed()
                ToastUtil.showSuccess(
                    MNString.fromPluralStringRes(
                        R.plurals.inviting_n_people,
                        (this.argument as InviteSpeakerFragment).selectedMembers
                            .memberList
                            .size
                    )
                )
            }
            // Kind 25 defers ProfileScreenLambda to the UI thread, with the loading model and the
            // fragment passed in as target and argument.
            25 -> {
                AppUtil.runOnUiThread(
                    ProfileScreenLambda(
                        this.target as LiveBroadcastLoadingModel,
                        this.argument as LiveBroadcastFragment,
                        17
                    )
                )
            }
            // Kind 26 runs the fragment's exit action before handing the argument URL string to
            // UrlUtil.
            26 -> {
                (this.target as LiveBroadcastFragment).exitAction
                    .run()
                UrlUtil.handleUrl(this.argument as String)
            }
            // Kind 27 clears the content container before running the argument action.
            27 -> {
                (this.target as LiveBroadcastFragment).contentContainer
                    .clearChildren()
                (this.argument as MNAction).run()
            }
            // Kind 28 sets up the title, subscribes the property callback before the camera is
            // initialized, updates the UI and then starts the meeting. A null argument throws at
            // the !! only after all the earlier steps have already run.
            28 -> {
                val liveBroadcastFragment: LiveBroadcastFragment =
                    this.target as LiveBroadcastFragment
                liveBroadcastFragment.onSetupTitle()
                liveBroadcastFragment.broadcastViewModel
                    .addOnPropertyChangedCallback(liveBroadcastFragment.propertyChangedCallback)
                liveBroadcastFragment.broadcastViewModel
                    .initializeCamera()
                liveBroadcastFragment.updateUi(true)
                val meeting = this.argument as ChimeMeetingData?
                liveBroadcastFragment.startMeeting(meeting!!, true)
            }
            else -> {
                // Fallback for every other kind: applies the search term to the live space's
                // participant presence list.
                val participantsFragment: LiveSpaceParticipantsFragment =
                    this.target as LiveSpaceParticipantsFragment
                participantsFragment.liveSpaceModel
                    .liveSpace
                    .participantPresence
                    .setSearchTerm((this.argument as SearchBarModel).searchTerm)
            }
        }
    }
}
