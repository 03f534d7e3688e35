/*
 * Runs one of many small actions chosen by an integer kind, each of which casts the held target
 * and payload to the types that action needs and then calls into them. The actions include opening
 * drawer screens, updating UI models, passing events to a Conversation, and completing feed,
 * dialog, wallet and photo-picking steps. Most kinds run only for their side effects and return
 * Unit. Kinds 10 and 22 to 25 return a value instead. The two secondary constructors fix the kind
 * and the order of target and payload for their call sites, so callers do not pass raw kind
 * numbers themselves.
 */
package app.lambdas

import app.drawer.actions.NavigationDrawerCallback
import app.drawer.actions.NavigationDrawerActionLambda
import android.net.Uri
import android.view.View
import androidx.compose.runtime.MutableState
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.features.live.models.LiveSpace
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.features.api.Discovery
import com.syrino.android.app.models.spaces.features.api.Event
import com.syrino.android.app.models.spaces.features.api.Feed
import com.syrino.android.app.models.spaces.features.api.MemberList
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.commands.NavigateToCreateFlexSpace
import com.syrino.android.app.navigation.commands.NavigateToDiscovery
import com.syrino.android.app.navigation.commands.NavigateToEvents
import com.syrino.android.app.navigation.commands.NavigateToFeed
import com.syrino.android.app.navigation.commands.NavigateToMembersDirectory
import com.syrino.android.data.json.chat.ChatMessageData
import com.syrino.android.data.json.chat.ChatRemovedData
import com.syrino.android.data.json.chat.TypingEventData
import com.syrino.android.data.json.space.CustomLinkData
import com.syrino.android.data.json.user.InviteRequestUpdateData
import com.syrino.android.data.models.User
import com.syrino.android.data.query.PagePaginator
import com.syrino.android.data.result.SimpleResult
import com.syrino.android.features.aboutmegenerator.data.AboutMeQuestions
import com.syrino.android.features.aboutmegenerator.screens.AboutMeSuggestionFragment
import com.syrino.android.features.badges.components.models.BadgeListItemModel
import com.syrino.android.features.chat.data.ChatMessagePayload
import com.syrino.android.features.chat.data.ChatMessageReplyData
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.features.drawer.components.quickcreate.QuickCreateItemType
import com.syrino.android.features.drawer.pages.NavigationDrawerViewModel
import com.syrino.android.features.drawer.pages.SideEffect
import com.syrino.android.features.feed.screens.BaseFeedFragment
import com.syrino.android.features.flexspaces.api.FlexSpaceCollection
import com.syrino.android.features.flexspaces.data.OwnableSpaceFeature
import com.syrino.android.features.flexspaces.fragments.FlexSpaceFragment
import com.syrino.android.features.gamification.screens.ReceivedGiftsFragment
import com.syrino.android.features.hashtags.models.HashtabModel
import com.syrino.android.features.hashtags.usecases.GetHighlightedHashtagsUseCase
import com.syrino.android.features.live.components.GlobalLiveGalleryComponent
import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComponentFragmentModel
import com.syrino.android.features.onboarding.external.screens.authentication.signup.ExternalSignUpFragmentModel
import com.syrino.android.features.profile.models.GeneratedAboutMeState
import com.syrino.android.features.profile.models.ScrollTargetState
import com.syrino.android.features.profile.models.UserState
import com.syrino.android.features.profile.screens.PhotoLoadCallback
import com.syrino.android.features.profile.screens.loadPhotoFromLibrary
import com.syrino.android.features.profile.viewmodels.ProfileEditFragmentModel
import com.syrino.android.features.search.HighlightedHashtags
import com.syrino.android.features.web3.components.WalletsListComposite
import com.syrino.android.features.web3.models.json.body.CreateWalletBody
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.components.drilldownselection.DrilldownRendererData
import com.syrino.android.ui.dialogs.compose.SmallDialogScope
import kotlinx.coroutines.flow.update
import org.walletconnect.Session
import timber.log.Timber

/**
 * Runs one of several small actions, selected by [kind], on [target] and [payload].
 */
class SwitchingAction(val target: Any?, val payload: Any?, val kind: Int) :
    () -> Any? {
    /**
     * Each call casts target and payload afresh. If either object is not the type its branch
     * expects, including null where a non-null type is cast, the call fails with an exception
     * instead of skipping the action.
     */
    override fun invoke(): Any? {
        // Any kind without its own branch, including 29 from the photo constructor, falls to the
        // else branch at the end.
        when (kind) {
            0 -> {
                (target as (View) -> Unit)(payload as View)
            }
            4 -> {
                val fragment = target as FlexSpaceFragment
                val switchTo = payload as OwnableSpaceFeature
                // The match uses reference identity (===), so it succeeds only if
                // toOwnableSpaceFeature returns the very instance passed in. An equal but distinct
                // object gives -1.
                val idx = fragment.primarySpaceContext.features.indexOfFirst {
                    it.toOwnableSpaceFeature() === switchTo
                }
                // For example, with the match at index 2 while tab 0 is selected, tab 2 is
                // selected. If tab 2 is already selected, the adapter gets onPageReselected(2)
                // instead. An index of -1 only logs a message.
                if (idx >= 0) {
                    if (idx != fragment.tabLayout.model.selectedTabIndex) {
                        Timber.d("Setting feature '$switchTo' as selected!")
                        fragment.tabLayout.model.setSelectedTab(idx, true)
                    } else {
                        Timber.d("Feature '$switchTo' is already selected!")
                        fragment.adapter.onPageReselected(idx)
                    }
                } else {
                    Timber.d("Couldn't switch to feature '$switchTo', it may not be enabled!")
                }
            }
            9 -> {
                val model = target as ExternalSignUpFragmentModel
                // The SubscriptionHandler payload is the argument used to read the field's current
                // text. That text is stored on the model before onInputChanged is told about the
                // change.
                model.inputValue = model.inputField.inputText.get(payload as SubscriptionHandler)
                model.onInputChanged(null)
            }
            5 -> {
                val model = (target as FlexSpaceFragment).spaceHeader.model
                // The model is marked dirty only after the new live space has been stored, so the
                // flag covers the updated value.
                model.setOnlineLiveSpace(payload as LiveSpace)
                model.markDirty()
            }
            14 -> {
                val model = target as NavigationDrawerViewModel
                // The new screen takes its parent id from the Discovery payload. The callback
                // wraps the same model, so the drawer view model handles completion. Kinds 16, 17,
                // 18 and 12 follow the same pattern.
                model.navigate(
                    NavigateToDiscovery(
                        (payload as Discovery).parentId,
                        NavigationDrawerCallback(model, 11)
                    )
                )
            }
            13 -> {
                val model = target as NavigationDrawerViewModel
                // Kind 13 does not navigate. It publishes a side effect carrying the link's url,
                // which the drawer's observers act on.
                model.sideEffect.value = (
                    SideEffect.ShowCustomLink(
                        (payload as CustomLinkData).url,
                        NavigationDrawerActionLambda(
                            model,
                            12
                        )
                    )
                )
            }
            16 -> {
                val model = target as NavigationDrawerViewModel
                model.navigate(
                    NavigateToEvents(
                        (payload as Event).parentId,
                        null,
                        NavigationDrawerCallback(model, 1)
                    )
                )
            }
            17 -> {
                val model = target as NavigationDrawerViewModel
                model.navigate(
                    NavigateToFeed(
                        (payload as Feed).parentId,
                        null,
                        null,
                        null,
                        NavigationDrawerCallback(model, 2)
                    )
                )
            }
            18 -> {
                val model = target as NavigationDrawerViewModel
                model.navigate(
                    NavigateToMembersDirectory(
                        (payload as MemberList).parentId, null,
                        NavigationDrawerCallback(model, 8)
                    )
                )
            }
            20 -> {
                // A null target makes this a no-op.
                if (target != null) {
                    (target as (Any?) -> Unit)(
                        (payload as ChatMessageData).user.id
                    )
                }
            }
            26 -> {
                val component = target as GlobalLiveGalleryComponent
                // The payload is the adapter position of the removed item.
                component.componentAdapter.notifyItemRemoved(payload as Int)
                // With a single live space left, the first item is refreshed as well
                if (Network.current().onlineLiveSpaces.count == 1) {
                    component.componentAdapter.notifyItemChanged(0)
                }
            }
            // The boolean state is cleared before the dialog is dismissed.
            7 -> {
                (payload as MutableState<Boolean>).value = (false)
                (target as SmallDialogScope).dismiss()
            }
            6 -> {
                val data = target as InviteRequestUpdateData
                val model = payload as BaseExternalOnboardingComponentFragmentModel
                // Status matching is exact string equality. Any other value, including different
                // casing, only logs a warning and calls neither handler.
                if (data.status == "approved") {
                    Timber.d("Invite Request Realtime Update: Approved!")
                    model.onInviteRequestAccepted(data)
                } else if (data.status == "rejected") {
                    Timber.d("Invite Request Realtime Update: Rejected!")
                    model.onInviteRequestRejected()
                } else {
                    Timber.w("Unexpected Realtime Status for Invite Request: " + data.status)
                }
            }
            8 -> {
                val threwError = payload as MutableState<Boolean>
                // The error flag is raised before the refresh starts. It becomes !success only
                // when the refresh calls back, so success = true leaves it false and a failure
                // leaves it true.
                threwError.value = (true)
                (target as ReceivedGiftsFragment).viewModel.receivedGiftsModel.refresh { success ->
                    threwError.value = (!success)
                }
            }
            10 -> {
                // Each call builds a new paginator and model, with the page size taken from
                // AppConfig. The model is scoped to the payload's space and returned to the
                // caller.
                val model = HighlightedHashtags(
                    PagePaginator(AppConfig.highlightedHashtagPageSize),
                    (target as GetHighlightedHashtagsUseCase)
                )
                model.setSpaceId((payload as HashtabModel).space.id)
                return model
            }
            12 -> {
                val model = target as NavigationDrawerViewModel
                model.navigate(
                    NavigateToCreateFlexSpace(
                        (payload as FlexSpaceCollection),
                        NavigationDrawerCallback(
                            model,
                            10
                        )
                    )
                )
            }
            11 -> {
                (target as (QuickCreateItemType) -> Unit)(payload as QuickCreateItemType)
            }
            25 -> {
                // Kinds 22 to 25 hand the event to a Conversation handler and return its result.
                // Kind 22 takes the reply data as target and the conversation as payload, the
                // reverse of kinds 23 to 25.
                return Conversation.handleMessage(target as Conversation, payload as ChatMessagePayload)
            }
            24 -> {
                return Conversation.handleTyping(target as Conversation, payload as TypingEventData)
            }
            23 -> {
                return Conversation.handleChatRemoved(target as Conversation, payload as ChatRemovedData)
            }
            22 -> {
                return Conversation.handleReply(target as ChatMessageReplyData, payload as Conversation)
            }
            21 -> {
                val composite = target as WalletsListComposite
                // The add button is marked busy before the handler runs. The MNAction passed as
                // the completion marks it dirty again once the handler invokes it.
                composite.addWalletButton.model.markBusy()
                val onAddWalletHandler = composite.walletsListModel.onAddWalletHandler
                if (onAddWalletHandler != null) {
                    onAddWalletHandler
                        .accept(payload as CreateWalletBody, MNAction {
                            composite.addWalletButton.model.markDirty()
                        })
                }
            }
            2 -> {
                val user = User.current()
                val scrollState = payload as MutableState<ScrollTargetState>
                val model = target as ProfileEditFragmentModel
                // The new state is built from User.current() and a one-time read of the scroll
                // target. Later changes to the scroll state are not reflected until this kind runs
                // again. The callbacks capture the model: modifyPhoto(false) handles the avatar
                // and modifyPhoto(true) handles the background.
                model.userState = UserState.Success(
                    user = user,
                    onModifyAvatar = { model.modifyPhoto(false) },
                    onModifyBackground = { model.modifyPhoto(true) },
                    onAboutMeChange = { model.updateAboutMe(it) },
                    scrollTarget = scrollState.value,
                    aboutMeState = GeneratedAboutMeState.Default {
                        model.generateAboutMe()
                    },
                )
            }
            28 -> {
                (target as BaseFeedFragment).onRefreshComplete()
                (payload as MNAction).run()
            }
            15 -> {
                // The cast allows null. Either way the side effect ends up holding this value, and
                // null clears any pending effect.
                val effect = target as SideEffect?
                val model = payload as NavigationDrawerViewModel
                if (effect != null) {
                    model.sideEffect.update { effect }
                } else {
                    model.sideEffect.update { null }
                }
            }
            1 -> {
                // Only a Success result is accepted here. Any other SimpleResult fails the cast
                // before a fragment is shown.
                val data = ((payload as SimpleResult.Success<AboutMeQuestions>).data)
                (target as ProfileEditFragmentModel).aboutMeSuggestionResult =
                    FragmentNavigator.showFragmentForResult(AboutMeSuggestionFragment.create(data))
            }
            19 -> {
                (target as (Any?) -> Unit).invoke(
                    (payload as DrilldownRendererData.RegularItem).value
                )
            }
            27 -> {
                (target as Session.Callback).onStatus(
                    Session.Status.Error((payload as Throwable))
                )
            }
            3 -> {
                (target as (BadgeListItemModel) -> Unit).invoke(payload as BadgeListItemModel)
            }
            else -> {
                // The same payload serves both as the dialog scope and as a constructor argument
                // to PhotoLoadCallback. The target function receives the chosen Uri, or null.
                loadPhotoFromLibrary(
                    payload as SmallDialogScope,
                    PhotoLoadCallback(
                        1,
                        payload,
                        target as (Uri?) -> Unit
                    )
                )
            }
        }
        // Every branch without its own return ends here and yields Unit.
        return Unit
    }

    /**
     * Stores the drawer model as target and the collection as payload, fixed to kind 12
     * (create-flex-space navigation).
     */
    constructor(model: NavigationDrawerViewModel, collection: FlexSpaceCollection, unused: Long) : this(
        model,
        collection,
        kind = 12
    )

    /**
     * The callback becomes the target and the scope becomes the payload. Kind 29 has no branch of
     * its own, so invoke runs the photo-loading else branch.
     */
    constructor(scope: SmallDialogScope, onPhotoSelected: (Uri?) -> Unit) : this(onPhotoSelected, scope, 29)
}
