/*
 * Packs many unrelated callbacks into one serializable consumer: an integer index picks a branch,
 * and two captured objects plus the accepted argument are cast to whatever types that branch
 * needs. Most branches update a captured model or component, such as marking a button busy or
 * storing loaded data, and then start a network call, a navigation step or a follow-up action.
 * Several branches chain into sibling dispatch classes (SwitchAction, SwitchCallback,
 * SwitchingConsumer, DispatchAction) by passing their own captured objects plus another index. A
 * branch only works when the creator passed objects of the matching types in the matching slots.
 */
package app.callbacks

import app.actions.DispatchAction
import app.course.FragmentCallback
import app.course.FragmentErrorCallback
import app.dispatch.BusyCallback
import app.feed.FeedRefreshAction
import buttons.ButtonIdleCallback
import app.flexspaces.FeedLoader
import app.navigation.ActionRunner
import app.polls.CommandAction
import app.results.ResultConsumer
import android.content.Intent
import androidx.compose.runtime.MutableState
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.navigation.deeplink.DeepLinkManager
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.CheerData
import com.syrino.android.data.json.CourseContentTinyData
import com.syrino.android.data.json.EventData
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.MemberData
import com.syrino.android.data.json.MorePostsData
import com.syrino.android.data.json.OnboardingData
import com.syrino.android.data.json.PostData
import com.syrino.android.data.models.Event
import com.syrino.android.data.models.LogcatEntry
import com.syrino.android.data.models.SelectableCategory
import com.syrino.android.data.models.generic.SimpleIndexablePageableModel
import com.syrino.android.data.models.query.MemberQueryOptions
import com.syrino.android.data.models.shared.Avatar
import com.syrino.android.features.about.screens.AboutFlexSpaceFragment
import com.syrino.android.features.course.screens.CourseContentFragment
import com.syrino.android.features.course.screens.LockedContentFragment
import com.syrino.android.features.course.screens.TableOfContentsFragment
import com.syrino.android.features.course.components.TableOfContentsComposite
import com.syrino.android.features.course.components.TableOfContentsDriver
import com.syrino.android.features.detail.components.ActionCardModel
import com.syrino.android.features.detail.components.PostNavigationCardComponent
import com.syrino.android.features.detail.components.PostPreviewCardComponent
import com.syrino.android.features.feed.components.coursework.CourseworkComposite
import com.syrino.android.features.feed.components.coursework.CourseworkCompositeModel
import com.syrino.android.features.feed.components.events.EventComposite
import com.syrino.android.features.feed.components.events.EventInfoComposite
import com.syrino.android.features.feed.models.EventCard
import com.syrino.android.features.feed.models.FeedInstance
import com.syrino.android.features.feed.models.PollCard
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.features.feed.navigation.PostNavigationBuilder
import com.syrino.android.features.feed.shared.FeedComposite
import com.syrino.android.features.flexspaces.fragments.FlexSpaceCollectionFragment
import com.syrino.android.features.flexspaces.fragments.FlexSpaceFragment
import com.syrino.android.features.gamification.managers.ReceivedGiftsPageableModel
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingFooterModel
import com.syrino.android.features.onboarding.external.data.ExternalNetworkRegistration
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.models.ExternalOnboardingNavigator
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy
import com.syrino.android.features.onboarding.external.screens.ExternalNetworkListPromptFragmentModel
import com.syrino.android.features.quiz.data.QuizAttemptThinData
import com.syrino.android.features.quiz.screens.QuizFragment
import com.syrino.android.features.webui.WebUiNavigator
import com.syrino.android.models.utils.StringUtil
import com.syrino.android.models.utils.UrlUtil
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.components.LegacyButtonComponent
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.components.PlaceholderComponent
import com.syrino.android.ui.components.ProgressButtonComponent
import com.syrino.android.ui.components.ViewComponent
import com.syrino.android.ui.components.ViewComponentModel
import com.syrino.android.ui.components.recycler.RecyclerComponent
import com.syrino.android.ui.components.recycler.RecyclerModel
import com.syrino.android.ui.dialogs.compose.SmallDialogScope
import com.syrino.android.ui.utils.DialogUtil
import com.syrino.android.ui.views.IconWithTextView
import timber.log.Timber
import kotlinx.coroutines.CompletableDeferred
import java.io.Serializable
import kotlin.jvm.internal.Ref

/**
 * Consumer that runs one of several callbacks, chosen by [caseIndex], on the captured [target] and [extra].
 */
class SwitchConsumer private constructor(val caseIndex: Int, val target: Any?, val extra: Any?) : MNConsumer<Any?>, Serializable {

    /**
     * Stores the consumer in the extra slot. A call whose second argument is statically an
     * MNConsumer resolves here rather than to the next constructor, because this signature is more
     * specific.
     */
    constructor(target: Any?, consumer: MNConsumer<Any?>, caseIndex: Int) : this(caseIndex, target, consumer)

    /**
     * The first argument becomes extra and the second becomes target, the reverse of the slot
     * order in the constructor above; the static type of the second argument decides which order
     * applies.
     */
    constructor(extra: Any?, target: Any?, caseIndex: Int) : this(caseIndex, target, extra)

    override fun acceptThrows(arg: Any?) {

        // Each branch casts arg, target and extra to fixed types, so a wrongly built instance
        // fails with ClassCastException inside acceptThrows. A bare cast of target narrows it for
        // the rest of that branch.
        when (caseIndex) {
            0 -> {
                val arg = arg as RecyclerModel
                val extra = extra as MNConsumer<Any?>
                target as TableOfContentsComposite

                extra.accept(target)
            }
            1 -> {
                val arg = arg as ProgressButtonComponent
                val extra = extra as Ref.BooleanRef

                // When the flag is false, nothing happens and the button keeps its current state.
                if (extra.element) {
                    // The button is marked busy before navigating; both web UI callbacks are
                    // SwitchAction cases that mark it idle again.
                    arg.model.markBusy()
                    target as TableOfContentsDriver
                    val postLink = target.course.currentPostLink
                    if (UrlUtil.isHttpLink(postLink)) {
                        WebUiNavigator.inSpace(target.space)
                            .custom(target.space.groupManagementTitle, postLink)
                            .show(SwitchAction(arg, 0), SwitchAction(arg, 1))
                    } else {
                        // Any link that is not http or https goes to the in-app deep link handler
                        // instead of the web UI.
                        DeepLinkManager.handleLink(postLink, true,
                            SwitchCallback(arg, 0))
                    }
                }
            }
            2 -> {
                val arg = arg as ActionCardModel
                val extra = extra as QuizAttemptThinData

                // A force-canceled attempt opens the quiz without the attempt data; otherwise the
                // attempt is passed in with the course item card.
                if (extra.isForceCanceled) {
                    target as CourseworkComposite
                    QuizFragment.create(target.model.courseItemCard)
                        .show()
                } else {
                    target as CourseworkComposite
                    QuizFragment.create(target.model.courseItemCard, extra)
                        .show()
                }
            }
            3 -> {
                val arg = arg as ActionCardModel
                val extra = extra as ActionCardModel
                target as MNAction

                // The captured card is marked busy before the action runs, so the busy state is
                // visible while the action works.
                extra.markBusy()
                target.run()
            }
            4 -> {
                val arg = arg as MorePostsData
                val extra = extra as CourseworkCompositeModel
                target as MNAction
                // The next-post pointer is stored before the action runs, so the action sees the
                // newly loaded value.
                extra.nextPost = arg.next

                target.run()
            }
            5 -> {
                val arg = arg as MNConsumer<Any?>
                target as MemberQueryOptions
                val extra = extra as AboutFlexSpaceFragment
                // Requests the first page of ten members. The success and failure handlers are
                // SwitchingConsumer cases 4 and 5, which share the fragment and the caller's
                // consumer.
                val offset = 1
                val limit = 10
                NetworkPresenter.getSpaceAllMembers(
                    extra,
                    extra.space.id,
                    offset,
                    limit,
                    target,
                    null,
                    null,
                    SwitchingConsumer(extra, arg, 4),
                    SwitchingConsumer(extra, arg, 5))
            }
            6 -> {
                val arg = arg as List<*>
                target as Event
                // An empty member list falls back to a single avatar of the event creator, so the
                // model never holds zero avatars. For example, three members give three avatars
                // and no members give one.
                val memberAvatars: SimpleIndexablePageableModel<Avatar> = if (arg.isEmpty()) {
                    SimpleIndexablePageableModel(listOf(Avatar.createForPerson(target.creator)))
                } else {
                    val members = arg as List<MemberData>
                    val avatars = ArrayList<Avatar>(members.size)
                    for (memberData in members) {
                        avatars.add(Avatar.createForPerson(memberData))
                    }
                    SimpleIndexablePageableModel(avatars)
                }

                val extra = extra as EventComposite
                // Both fields are set before onPopulateView so the view is built from the new
                // avatars and instance index.
                extra.memberAvatars = memberAvatars
                extra.instanceIndex = target.currentInstance.index
                extra.onPopulateView()
            }
            7 -> {
                val arg = arg as ViewComponentModel
                val extra = extra as EventInfoComposite

                // In detail mode the tap is ignored; otherwise the spinner is shown first and then
                // DispatchAction case 3 runs through the composite's action wrapper.
                if (!extra.model.isDetailMode) {
                    target as ViewComponent
                    (target.wrappedView as IconWithTextView).showSpinner()
                    extra.createAction(DispatchAction(target, 3)).action.run()
                }
            }
            8 -> {
                val arg = arg as LegacyButtonModel
                val extra = extra as LegacyButtonComponent
                target as EventInfoComposite

                // The button goes busy before the action starts; the same component is handed to
                // BusyCallback case 0 for the completion path.
                extra.model.markBusy()
                target.createAction(
                    BusyCallback(
                        extra,
                        0
                    )).action.run()
            }
            9 -> {
                val arg = arg as PostNavigationCardComponent
                val extra = extra as CourseContentFragment
                target as PostCard

                // The navigation card stays busy while course navigation runs; success and failure
                // report back to the fragment through callback cases 0 and 2.
                extra.navigationCardModel.markBusy()
                extra.space.courseFeature.handleCourseworkNavigation(target.postId, target.post.promptType,
                    FragmentCallback(extra, 0),
                    FragmentErrorCallback(extra, 2))
            }
            10 -> {
                val arg = arg as PostPreviewCardComponent
                val extra = extra as CourseContentFragment
                target as CourseContentTinyData

                // No completion callbacks are passed here, so nothing on the preview card changes
                // busy state.
                extra.space.courseFeature.handleCourseworkNavigation(target.id, target.promptType)
            }
            11 -> {
                val arg = arg as LegacyButtonComponent
                val extra = extra as LockedContentFragment
                target as LegacyButtonModel

                // Busy and idle wrap only the show call, so the button returns to idle as soon as
                // show returns.
                target.markBusy()
                TableOfContentsFragment.createForSpace(extra.space).show()
                target.markIdle()
            }
            12 -> {
                val arg = arg as CommandError
                target as PlaceholderComponent?
                val extra = extra as TableOfContentsFragment

                // The list component is added before the placeholder is removed. A null
                // placeholder skips the removal, and the error dialog is shown last, after the
                // body has been rebuilt.
                extra.addBodyComponent(extra.createListComponent())
                if (target != null) extra.removeBodyComponent(target)
                extra.updateState(true)

                DialogUtil.showError(arg)
            }
            13 -> {
                val arg= arg as EventData
                val extra = extra as EventCard
                target as MNAction

                // The fresh event data replaces the card's post, and the card is notified before
                // the continuation runs, so the continuation sees updated card state.
                extra.feedData.post = arg
                extra.onFeedDataUpdated()
                target.run()
            }
            14 -> {
                val arg = arg as List<*>
                target as CompletableDeferred<*>
                val extra = extra as FeedInstance

                // Loading and completing the deferred are handled by the FeedInstance companion;
                // this branch only casts and forwards.
                FeedInstance.handleLoadedItems(extra, target, arg)
            }
            15 -> {
                target as CommandAction
                val postData = arg as PostData
                val extra = extra as PollCard

                // The updated post and the triggering command are handed to the PollCard
                // companion, which owns how the card changes.
                PollCard.handleUpdatedPost(extra, target, postData)
            }
            16 -> {
                val arg = arg as CheerData
                Timber.d("Cheer Success")
                val extra = extra as CheerData
                target as MNAction

                // The server-assigned id and creation time are copied onto the captured local
                // cheer object, and then the callback is invoked through safeInvoke.
                extra.id = arg.id
                extra.createdAt = arg.createdAt
                MNCallback.safeInvoke(target)
            }
            17 -> {
                val arg = arg as ListData<*>
                val extra = extra as MNConsumer<Any?>
                target as PostCard.CheerLoader

                // Cheer paging is handled by the CheerLoader companion with the loaded list and
                // the caller's consumer.
                PostCard.CheerLoader.handleLoadedCheers(target, extra, arg)
            }
            18 -> {
                val arg = arg as Boolean
                val extra = extra as SmallDialogScope
                target as MutableState<Boolean>

                // The state flag is cleared whatever the result; the dialog is dismissed only when
                // the result is true.
                target.value = false
                if (arg) {
                    extra.dialog.dismiss()
                }
            }
            19 -> {
                val arg = arg as List<LogcatEntry>
                val extra = extra as MNConsumer<Any?>
                target as StringBuilder
                // Each message is appended after whatever the builder already holds, followed by a
                // newline, so entries "a" and "b" add "a\nb\n". The full builder text is then
                // passed on.
                for (entry in arg) {
                    target.append(entry.message)
                        .append("\n")
                }
                extra.accept(target.toString())
            }
            20 -> {
                val arg = arg as PostCard
                val extra = extra as PostNavigationBuilder
                target as ActionRunner

                // The post card is stored on the builder before the runner runs, so the navigation
                // it starts uses this card.
                extra.postCard = arg
                target.run()
            }
            21 -> {
                val arg = arg as RecyclerModel
                val extra = extra as RecyclerComponent
                target as FeedComposite

                // Turns the refresh indicator on only if the captured recycler is not already
                // refreshing, then forces an adapter refresh with feed refresh action 0 and
                // callback case 18.
                if (!extra.isRecyclerRefreshing) target.recyclerComponent.toggleRecyclerRefreshing(true)

                target.componentAdapter.forceRefresh(FeedRefreshAction(target, 0), SwitchCallback(target, 18))
            }
            22 -> {
                val arg = arg as RecyclerModel
                val extra = extra as RecyclerComponent
                target as FlexSpaceCollectionFragment

                // Same refresh pattern as the feed branch, but for the collection fragment, using
                // DispatchAction case 13 and callback case 19.
                if (!extra.isRecyclerRefreshing) target.recyclerComponent.toggleRecyclerRefreshing(true)
                target.componentAdapter.forceRefresh(DispatchAction(target,13), SwitchCallback(target,19))
            }
            23 -> {
                val arg = arg as ListData<*>
                val extra = extra as FeedLoader
                target as ResultConsumer<*>

                // The FeedLoader companion turns the page into results for the given consumer.
                FeedLoader.handleLoadedList(extra, target, arg)
            }
            24 -> {
                val arg = arg as CommandError
                val extra = extra as ResultConsumer<CommandError>
                target as FlexSpaceCollectionFragment

                // The error dialog is shown, the error is passed to the result consumer, and the
                // adapter is then told to redraw so the list reflects the failed load.
                DialogUtil.showError(arg)
                extra.accept(arg)
                target.componentAdapter.notifyDataSetChanged()
            }
            25 -> {
                val arg = arg as ButtonModel
                val extra = extra as ButtonModel
                target as FlexSpaceFragment

                // The fully qualified name selects the dispatch package's SwitchAction, not the
                // one in this package. The button is marked busy before joining, and
                // ButtonIdleCallback receives the same model.
                extra.markBusy()
                target.primarySpaceContext.join(target,
                    app.dispatch.SwitchAction(target, extra, 8),
                    ButtonIdleCallback(extra, 0))
            }
            26 -> {
                val onboardingData = arg as OnboardingData
                val extra = extra as ExternalNetworkRegistration
                target as MNAction

                val categories = extra.categories
                // The list is cleared before it is refilled, so repeated loads replace the
                // categories instead of appending duplicates.
                categories.clear()
                for (categoryData in onboardingData.creatorCategories) {
                    categories.add(SelectableCategory(categoryData))
                }

                MNCallback.safeInvoke(target)
            }
            27 -> {
                val arg = arg as ListData<*>
                val extra = extra as ReceivedGiftsPageableModel
                target as CompletableDeferred<*>
                // Page handling and completion of the deferred are handled by the
                // ReceivedGiftsPageableModel companion.
                ReceivedGiftsPageableModel.handleLoadedPage(extra, target, arg)
            }
            28 -> {
                val intent = arg as Intent
                target as ExternalOnboardingNavigator
                val extra = extra as MNConsumer<Any?>

                // A missing extra reads as false. On success the strategy moves forward and the
                // branch returns early, so the consumer is never told.
                val success = intent.getBooleanExtra("Key::choose_plan_success", false)
                if (success) {
                    target.currentStrategy.goForward()
                    return
                }

                val redirect = intent.getBooleanExtra("Key::alternate_user", false)
                // Both remaining paths send true to the consumer; only the alternate-user flag
                // also switches onboarding to the sign-in strategy, after the consumer has been
                // notified.
                if (redirect) {
                    extra.accept(true)

                    target.beginStrategy(ExternalOnboardingStrategy.SIGN_IN)
                } else {
                    extra.accept(true)
                }
            }
            else -> {
                val arg = arg as ExternalOnboardingFooterModel
                val extra = extra as ExternalNetworkListPromptFragmentModel
                target as SubscriptionHandler

                // Any index outside 0 to 28, including negative ones, lands here. The email text
                // is read through the subscription handler.
                val email = extra.emailInput.inputText.get(target)

                // An invalid address shows an error and leaves the flow where it is; a valid one
                // hides the keyboard, stores the email on the shared onboarding credentials and
                // then advances the strategy.
                if (!StringUtil.isValidEmailAddress(email)) {
                    extra.showEmailError()
                }
                else {
                    AppUtil.hideKeyboard()

                    ExternalOnboarding.userCredentials.email = email
                    extra.strategy.goForward()
                }
            }
        }
    }
}
