/*
 * Runs one of many unrelated UI, network and navigation steps behind a single serializable
 * MNAction, chosen by the integer kind. Both constructors only store target, argument and kind,
 * and runThrows switches on kind, casting target and argument to the types that branch expects. A
 * caller must pair each kind with the matching target and argument types, since a mismatch
 * surfaces as a ClassCastException only when the action runs. Several branches end by invoking an
 * optional MNAction passed as the argument, and some launch coroutines in the target's own scope
 * instead of running inline.
 */
package app.dispatch

import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.lifecycleScope
import buttons.ButtonIdleCallback
import categories.CategorySelectionCallback
import com.syrino.android.R
import com.syrino.android.app.analytics.Action
import com.syrino.android.app.analytics.Analytics
import com.syrino.android.app.analytics.ObjectType
import com.syrino.android.app.analytics.json.body.EventLogBody
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.callbacks.MNDebouncer
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.component.searchbar.SearchBarModel
import com.syrino.android.app.managers.App
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.features.live.models.LiveSpace
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.models.spaces.features.BaseFeedImpl
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.extensions.getEstimatedVideoProgressInPercent
import com.syrino.android.extensions.withSpaceId
import com.syrino.android.features.aboutmegenerator.screens.AboutMeSuggestionFragment
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.features.chat.data.Conversations
import com.syrino.android.features.content.polls.models.json.body.ChoiceBodyData
import com.syrino.android.features.course.screens.TableOfContentsFragment
import com.syrino.android.features.detail.comments.components.CommentComponent
import com.syrino.android.features.events.screens.RsvpMembersList
import com.syrino.android.features.feed.components.events.EventInfoComposite
import com.syrino.android.features.feed.components.polls.PollComposite
import com.syrino.android.features.feed.models.EventCard
import com.syrino.android.features.feed.models.Feed
import com.syrino.android.features.flexspaces.data.pusher.UserJoinedSpaceEventData
import com.syrino.android.features.flexspaces.fragments.FlexSpaceFragment
import com.syrino.android.features.flexspaces.presenters.network.pusher.events.FlexSpacePusherEventListener
import com.syrino.android.features.indicators.data.NewCourseworkEventData
import com.syrino.android.features.indicators.presenters.network.pusher.events.CoursesPusherEventListener
import com.syrino.android.features.invite.adapters.models.Contacts
import com.syrino.android.features.invite.screens.InviteContactsFragment
import com.syrino.android.features.media.progress.ProgressBarModel
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingFooterModel
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy
import com.syrino.android.features.onboarding.external.screens.ExternalNetworkCategoryAdapter
import com.syrino.android.features.onboarding.external.screens.ExternalNetworkCategoryFragment
import com.syrino.android.features.onboarding.external.screens.ExternalNetworkNameFragmentModel
import com.syrino.android.features.onboarding.external.screens.authentication.signin.ExternalSignInFragmentModel
import com.syrino.android.features.onboarding.external.screens.authentication.signup.ExternalSignUpFragmentModel
import com.syrino.android.features.payments.screens.ExpiredSubscriptionPopup
import com.syrino.android.features.quiz.screens.QuizFragment
import com.syrino.android.features.quiz.viewmodel.QuizViewModel
import com.syrino.android.features.search.SearchResults
import com.syrino.android.features.search.viewmodel.SearchFragmentModel
import com.syrino.android.features.settings.fragments.SettingsDeleteAccountFragment
import com.syrino.android.features.settings.fragments.StrictPrivacyPopup
import com.syrino.android.features.web3.screens.ExternalWalletConfirmationModel
import com.syrino.android.legacy.BroadcastUtil
import com.syrino.android.models.utils.StringUtil
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.components.PlaceholderComponent
import com.syrino.android.ui.compose.components.avatar.stack.AvatarStackItem
import com.syrino.android.ui.compose.components.avatar.stack.AvatarStackModel
import com.syrino.android.ui.dialogs.FullScreenContainerDialog
import com.syrino.android.ui.views.recycler.SmoothScrollLinearLayoutManager
import contents.FragmentCallback
import debounce.DebouncerRunnable
import java.io.Serializable
import kotlinx.coroutines.launch
import timber.log.Timber

class SwitchAction : MNAction, Serializable {
    /**
     * The object the chosen branch works on; every branch casts it to a non-null type, so it must
     * be set for any kind.
     */
    val target: Any?

    /**
     * The argument of the action; its type varies based on [kind].
     */
    val argument: Any?

    /**
     * This value determines the action to perform.
     */
    val kind: Int

    /**
     * Construct a new SwitchAction instance
     *
     * @param kind     the mode, which determines the action to perform
     * @param argument the argument of the action
     * @param target   the object on which the action is performed
     */
    constructor(kind: Int, argument: MNAction?, target: Any?) {
        // This overload takes kind first and narrows the argument to MNAction?; a call whose third
        // value is not an Int can only resolve here.
        this.kind = kind
        this.target = target
        this.argument = argument
    }

    /**
     * Construct a new SwitchAction instance
     *
     * @param target   the object on which the action is performed
     * @param argument parameters for the action to perform; type varies by [kind]
     * @param kind     the mode, which determines the action to perform
     */
    constructor(target: Any?, argument: Any?, kind: Int) {
        // This overload takes target first and kind last, and accepts an argument of any type.
        this.kind = kind
        this.target = target
        this.argument = argument
    }

    /**
     * Execute the callback according to kind.
     */
    override fun runThrows() {
        // Any kind outside 0 to 28 falls to the else branch, which treats argument as an MNAction
        // and target as an ExternalWalletConfirmationModel.
        when (kind) {
            0 -> {
                // Kind 0 logs an analytics click carrying the event id and its space id before
                // requesting the event pass.
                val composite = target as EventInfoComposite
                Analytics.logEvent(
                    EventLogBody(
                        "clicked event link fetch event pass",
                        Action.CLICK.action,
                        ObjectType.POST.type,
                        composite.event.id.toString(),
                        spaceId = composite.event.spaceTag.id
                    )
                )
                val action = argument as MNAction
                // EventPassConsumer in mode 2 ignores the fetched value and runs the action of
                // composite.createEventLinkModel(action), so a successful fetch always goes
                // through the event link model.
                composite.event.fetchEventPass(composite, EventPassConsumer(composite, action, 2), ActionCallback(0, action))
            }
            // Kind 1 clears the fragment's busy flag and returns the given button to its idle
            // state.
            1 -> {
                (target as AboutMeSuggestionFragment).isBusy = false
                (argument as ButtonModel).markIdle()
            }
            // Kind 2 adds the contents component before removing the placeholder, then loads
            // contents; the nullable cast lets a null placeholder skip removal.
            2 -> {
                val fragment = target as TableOfContentsFragment
                fragment.isContentShown = true
                fragment.addBodyComponent(fragment.createContentsComponent())
                (argument as PlaceholderComponent?)?.let { fragment.removeBodyComponent(it) }
                fragment.loadContents(true)
            }
            // Kind 3 runs the passed action first, and reports the table of contents as seen only
            // when the current user is a member of the space.
            3 -> {
                (argument as MNAction).run()
                val fragment = target as TableOfContentsFragment
                if (fragment.space.isMember) {
                    NetworkPresenter.updateSpaceTableOfContentsSeen(
                        fragment,
                        fragment.space.id,
                        FragmentCallback(fragment, 1),
                        SwitchConsumer(5)
                    )
                }
            }
            // Kind 4 hands the chosen poll answer to the poll composite.
            4 -> {
                (target as PollComposite).onVoteSubmitted(argument as ChoiceBodyData)
            }
            // Kind 5 removes the event card from the feed, then invokes the optional follow-up
            // action, which may be null.
            5 -> {
                Feed.removeCard(target as EventCard)
                MNCallback.safeInvoke(argument as MNAction?)
            }
            // Kind 6 marks the submit button busy before the quiz is submitted.
            6 -> {
                val fragment = target as QuizFragment
                fragment.buttonComponent.model.markBusy()
                val quizModel = argument as QuizViewModel
                // Submission runs in the fragment's lifecycleScope, so it is cancelled if the
                // fragment's lifecycle is destroyed first.
                fragment.lifecycleScope.launch { fragment.submitQuiz(quizModel) }
            }
            7 -> {
                // Kind 7 replaces the whole list with copies that set killPopoverOnLeave; a model
                // with three avatars leaves exactly three flagged items.
                val items = target as SnapshotStateList<AvatarStackItem>
                items.clear()
                items.addAll((argument as AvatarStackModel).avatarItems.map { it.copy(killPopoverOnLeave = true) })
            }
            // Kind 8 shows a done toast, re-renders the current space, then idles and hides the
            // button.
            8 -> {
                ToastUtil.showDefault(R.string.flex_space_button_done)
                val fragment = target as FlexSpaceFragment
                fragment.renderSpace(fragment.currentSpace)
                val model = argument as ButtonModel
                model.markIdle()
                model.gone()
            }
            9 -> {
                // Kind 9 handles a user-joined event inside the listener's own coroutine scope
                // rather than on the caller's thread.
                val listener = target as FlexSpacePusherEventListener
                val data = argument as UserJoinedSpaceEventData
                listener.scope.launch { listener.onUserJoinedSpace(data) }
            }
            // Kind 10 signs out and passes the button to ButtonIdleCallback with mode 2 for the
            // completion.
            10 -> App.signOut(target as SubscriptionHandler, ButtonIdleCallback(argument as ButtonModel, 2))
            11 -> {
                // Kind 11 swaps the placeholder for the recycler component, then fills it with the
                // category list.
                val fragment = target as ExternalNetworkCategoryFragment
                fragment.replaceBodyComponent(argument as PlaceholderComponent, fragment.recyclerComponent)
                val recyclerComponent = fragment.recyclerComponent
                val model = recyclerComponent.model
                val categories = fragment.viewModel.categories
                // The adapter gets the categories, a localized header string and a
                // CategorySelectionCallback whose 22 is its own mode, unrelated to this class's
                // kinds.
                model.setAdapter(
                    ExternalNetworkCategoryAdapter(
                        categories,
                        MNString.fromStringRes(R.string.network_categories_header).get(fragment.viewContext),
                        CategorySelectionCallback(fragment, 22),
                        recyclerComponent.recycler
                    )
                )
                // Swipe-to-refresh is turned off and a new layout manager is set before
                // renderAndPopulate draws the list.
                model.setSwipeToRefreshEnabled(false)
                model.setLayoutManager(SmoothScrollLinearLayoutManager(recyclerComponent.viewContext, 1, 1))
                recyclerComponent.renderAndPopulate()
            }
            // Kind 12 idles the footer's next button, then moves the name step forward.
            12 -> {
                (target as ExternalOnboardingFooterModel).markNextButtonIdle()
                (argument as ExternalNetworkNameFragmentModel).goForward()
            }
            13 -> {
                // Kind 13 locks the debouncer and hands a DebouncerRunnable to the argument,
                // leaving the callee to decide when the lock is released; a second call while
                // locked does nothing.
                val debouncer = target as MNDebouncer
                if (!debouncer.locked) {
                    debouncer.locked = true
                    (argument as (DebouncerRunnable) -> Unit)(DebouncerRunnable(debouncer, 0))
                }
            }
            14 -> {
                // Kind 14 runs the lambda synchronously and unlocks right after, so only calls
                // made during that run are dropped.
                val debouncer = target as MNDebouncer
                if (!debouncer.locked) {
                    debouncer.locked = true
                    (argument as () -> Unit)()
                    debouncer.unlock()
                }
            }
            15 -> {
                // Kind 15 sets the bar from the comment's updatedAt and predictedCompletionTime;
                // the percent is truncated, so 42.9 becomes 42.
                val progressModel = target as ProgressBarModel
                val component = argument as CommentComponent
                progressModel.setCurrentProgress(
                    getEstimatedVideoProgressInPercent(
                        component.model.comment.updatedAt,
                        component.model.comment.predictedCompletionTime
                    ).toInt()
                )
            }
            16 -> {
                // Kind 16 starts the forgot-password flow, carrying the typed email over only when
                // it is a valid address.
                val model = target as ExternalSignInFragmentModel
                val handler = argument as SubscriptionHandler
                if (StringUtil.isValidEmailAddress(model.emailInputModel.inputText.get(handler))) {
                    ExternalOnboarding.userCredentials.email = model.emailInputModel.inputText.get(handler)
                }

                // The keyboard is hidden before the onboarding navigator switches to the
                // forgot-password strategy.
                AppUtil.hideKeyboard()
                ExternalOnboarding.navigator.beginStrategy(ExternalOnboardingStrategy.FORGOT_PASSWORD)
            }
            // Kind 17 continues sign-up, passing the argument action on to the model.
            17 -> (target as ExternalSignUpFragmentModel).continueSignUp(argument as MNAction)
            18 -> {
                // Kind 18 refreshes search results for a non-blank term and clears them for a
                // blank one.
                val searchBar = target as SearchBarModel
                val searchModel = argument as SearchFragmentModel
                if (searchBar.searchTerm.isNotBlank()) {
                    Timber.d("Refreshing Search Results to reflect current search arguments: %s, %s", searchBar.searchTerm, searchModel.spaceId)
                    SearchResults.setSearchTermAndSpaceId(searchBar.searchTerm, searchModel.spaceId)
                    searchModel.resultsListModel.notifyDataSetChanged()
                } else {
                    SearchResults.clear()
                }

                // Whatever the term, the badges are rebuilt, results are updated, and both list
                // models are marked dirty.
                searchModel.filterAndSortBadgeListModel.setBadges(searchModel.createBadges())
                searchModel.updateResults()

                searchModel.filterAndSortBadgeListModel.markDirty()
                searchModel.resultsListModel.markDirty()
            }
            // Kind 19 signs out like kind 10 but with ButtonIdleCallback mode 9 and the
            // delete-account fragment as handler.
            19 -> App.signOut(target as SettingsDeleteAccountFragment, ButtonIdleCallback(argument as ButtonModel, 9))
            // Kind 20 idles the button and clears the popup's processing flag first.
            20 -> {
                (target as ButtonModel).markIdle()
                val popup = argument as StrictPrivacyPopup
                popup.isProcessing = false
                // The return intent carrying the accepted-terms flag is set before navigation is
                // allowed and the dialog is dismissed.
                val intent = Intent().putExtra("Key::accepted_tos", true)
                FragmentNavigator.setReturnIntent(intent)
                popup.setCanNavigate(true)
                FullScreenContainerDialog.dismissIfShowing()
            }
            21 -> {
                // Kind 21 handles new coursework in the listener's own coroutine scope, as kind 9
                // does for joins.
                val listener = target as CoursesPusherEventListener
                val data = argument as NewCourseworkEventData
                listener.scope.launch { listener.onNewCoursework(data) }
            }
            22 -> {
                // Kind 22 runs the optional action, closes global loading dialogs, then shows the
                // expired-subscription popup for the given space.
                Timber.d("Space and User Refresh Complete. Showing Expired Subscription...")
                MNCallback.safeInvoke(argument as MNAction?)
                AppUtil.closeGlobalLoadingDialogs()
                FragmentNavigator.showFragment(ExpiredSubscriptionPopup.create(target as FlexSpace))
            }
            23 -> {
                // Kind 23 filters contacts by case-insensitive substring on name or phone; the
                // term "an" matches "Anna" and "Joan", and a blank term matches all.
                val fragment = target as InviteContactsFragment
                val contacts = ArrayList(fragment.contactList.filter {
                    it.name.lowercase().contains((argument as SearchBarModel).searchTerm.lowercase()) ||
                        it.phone.lowercase().contains((argument as SearchBarModel).searchTerm.lowercase())
                })
                fragment.inviteContactsListAdapter.updateSource(Contacts.create(contacts))
                // The adapter is told the full old range was removed and the new range inserted;
                // with 10 contacts and 3 matches that is remove 0 to 10, insert 0 to 3.
                fragment.inviteContactsListAdapter.notifyItemRangeRemoved(0, fragment.contactList.size)
                fragment.inviteContactsListAdapter.notifyItemRangeInserted(0, contacts.size)
            }
            // Kinds 24 and 25 forward the argument space to the target consumer.
            24 -> (target as MNConsumer<LiveSpace>).accept(argument as LiveSpace)
            25 -> (target as MNConsumer<OwnableSpace>).accept(argument as OwnableSpace)
            26 -> {
                // Kind 26 deletes the conversation by id and invokes the optional action before
                // forcing the conversation list to update.
                Conversations.removeConversationById((target as Conversation).id)
                MNCallback.safeInvoke(argument as MNAction?)
                Conversations.forceUpdate()
            }
            27 -> {
                // Kind 27 updates the card's current instance, passes that index to the instance
                // consumer, and refreshes the list before the optional action.
                val list = target as RsvpMembersList
                list.updateInstance(list.card.instanceIndex)
                MNCallback.safeInvoke(list.instanceConsumer, list.card.instanceIndex)
                list.refreshList()
                MNCallback.safeInvoke(argument as MNAction?)
            }
            28 -> {
                // Kind 28 records the given list of ids as the remote last-seen state, then
                // broadcasts a local feed update tagged with the feed's parent id.
                val feed = target as BaseFeedImpl
                feed.updateRemoteLastSeen(argument as List<Long>)
                BroadcastUtil.sendLocalBroadcast("event:data:feed_update", Bundle().withSpaceId(feed.parentId))
            }
            else -> {
                (argument as MNAction).run()
                (target as ExternalWalletConfirmationModel).goForward()
            }
        }
    }
}
