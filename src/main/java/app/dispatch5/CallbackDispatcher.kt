/*
 * Routes each accepted value to one of many unrelated handlers, picked by the integer kind fixed
 * at construction. The constructor's target is the context object each branch casts to the type it
 * needs, and the accepted value is cast to the type that branch expects. Handlers cover purchase
 * popups, link taps, busy waits, list growth, calendar export, presence updates, command wiring,
 * and navigation to spaces and profiles. Any kind outside 0 to 17 falls through to the member
 * profile branch.
 */
package app.dispatch5

import androidx.lifecycle.lifecycleScope

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.spaces.TransitionalFeatureFlag
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.api.Space
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.commands.NavigateToProfile
import com.syrino.android.app.navigation.commands.NavigateToSpace
import com.syrino.android.app.network.Command
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.EventExportData
import com.syrino.android.data.json.MemberData
import com.syrino.android.data.json.PresenceData
import com.syrino.android.data.json.ReferralLinkData
import com.syrino.android.data.models.Event
import com.syrino.android.data.models.people.MemberPresence
import com.syrino.android.data.models.people.SelectedMemberPresence
import com.syrino.android.features.content.shared.AttributionModel
import com.syrino.android.features.content.shared.ItemPreviewCardComponent
import com.syrino.android.features.content.shared.LegacyPromoCardModel
import com.syrino.android.features.content.shared.data.BaseDraft
import com.syrino.android.features.detail.components.MemberAttributionCardModel
import com.syrino.android.features.feed.cards.prompt.profile.segment.LargeSegmentPromptCard
import com.syrino.android.features.feed.cards.space.member.SpaceMemberCardComposite
import com.syrino.android.features.feed.cards.space.nonmember.NonSpaceMemberCardComposite
import com.syrino.android.features.feed.components.PostCardComposite
import com.syrino.android.features.gamification.data.GamificationSource
import com.syrino.android.features.gamification.data.enums.GamificationEntityType
import com.syrino.android.features.invite.components.ClipboardFieldComponent
import com.syrino.android.features.onboarding.internal.InternalOnboarding
import com.syrino.android.features.payments.PlanAboutLauncher
import com.syrino.android.features.payments.screens.ProductListPopup
import com.syrino.android.features.welcomechecklist.components.checklistitem.ChecklistItemModel
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.models.utils.UrlUtil
import com.syrino.android.presenters.utils.ParallelExecutor
import com.syrino.android.ui.components.HtmlModel
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.components.ListCreatorContainerComponent
import com.syrino.android.ui.components.ListCreatorContainerModel
import com.syrino.android.ui.components.TruncatableHtmlComposite
import com.syrino.android.ui.components.containers.HorizontalSplitContainerComponent
import com.syrino.android.ui.components.subcomponent.title.ButtonGutterModel
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.BaseComponentModel
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.utils.sendNavigationCommand

import app.commands.CommandAction
import app.dispatch.PopupLaunchCallback
import app.lambdas4.Function2Adapter
import app.navigation.NavigationCallbacks
import app.prompts.SubscriptionCoroutine

import java.io.Serializable

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.launch

import timber.log.Timber

/** One consumer for many call sites: [kind] selects the behaviour applied to [target]. */
class CallbackDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) : MNConsumer<Any?>, Serializable {
    /**
     * Every branch uses unchecked `as` casts, so the value and target must match the pair that
     * kind expects; a mismatch throws ClassCastException from inside this call.
     */
    override fun acceptThrows(value: Any?) {
        when (kind) {
            0 ->{
                val button = value as ButtonGutterModel
                // The button is marked busy before the bundle check, so it shows progress on both
                // the plan path and the onboarding path.
                button.markBusy()
                val popup = target as ProductListPopup
                val bundle = popup.bundle
                // Only a bundle that is neither nonpaid nor free dismisses the popup with a back
                // press and opens the plan screen. Every other bundle starts onboarding in the
                // popup's view lifecycle scope, with a PopupLaunchCallback of kind 21 holding the
                // button and popup for completion.
                if (!bundle.isNonpaid && !bundle.isFree) {
                    FragmentNavigator.handleBackPressed()
                    PlanAboutLauncher.forBundle(bundle)
                        .go()
                    return
                }
                InternalOnboarding.launchOnboarding(
                    popup,
                    popup.viewLifecycleOwner.lifecycleScope,
                    bundle,
                    popup.lazyPlan.value,
                    onComplete = PopupLaunchCallback(button, popup, 21)
                )
            }
            1 -> {
                val url = value as String
                val html = target as HtmlModel
                // A disabled HTML model ignores link taps entirely.
                if (html.isEnabled) {
                    UrlUtil.handleUrl(url)
                }
            }
            2 -> {
                val component = value as BaseComponent
                // Ref.BooleanRef is a shared mutable box, so clearing element here is seen by
                // every holder of the same reference; idle components leave it unchanged.
                if (component.model.isBusy) {
                    val busyFlag = target as Ref.BooleanRef
                    busyFlag.element = false
                }
            }
            3 -> {
                val component = value as BaseComponent
                // Only a busy component queues a task; it wraps the component in a
                // Function2Adapter of kind 4 and is handed to the target executor.
                if (component.model.isBusy) {
                    val task = ParallelExecutor.ParallelTask(
                        "Waiting for idle",
                        false,
                        Function2Adapter(component, 4)
                    )
                    val executor = target as ParallelExecutor
                    executor.addTask(task)
                }
            }
            4 -> {
                val button = value as  LegacyButtonModel
                val container = target as ListCreatorContainerComponent<*>
                val model = container.model as ListCreatorContainerModel
                // With maxSize 5 and 5 items, this shows the limit toast and adds nothing,
                // although signalNewButtonClicked below still runs.
                if (model.hasMaxSize() && container.itemCount() >= model.maxSize) {
                    ToastUtil.showNeutral(model.maxItemReachedText)
                } else {
                    // When the count sits exactly at the minimum, for example minSize 2 with 2
                    // items, the right-hand parts of the first minSize rows are shown again.
                    // Components that are not split containers are skipped by the safe cast.
                    if (model.hasMinSize() && container.itemCount() == model.minSize) {
                        container.components.take(model.minSize).forEach {
                            (it as? HorizontalSplitContainerComponent)?.rightComponent?.model?.toggleGone(false)
                        }
                    }
                    // After unlocking, focus moves to the left part of the second-to-last
                    // component. The list therefore needs at least two components, that one must
                    // be a split container, and its left part must be non-null, or the cast or
                    // `!!` throws.
                    container.setLocked(false)
                    (container.components[container.size() - 2] as HorizontalSplitContainerComponent).leftComponent!!.model.requestFocus()
                }
                // Runs whether or not the limit was reached.
                model.signalNewButtonClicked()
            }
            5 -> {
                // The value is only type-checked; the click itself carries no data the handler
                // uses.
                value as ButtonModel
                Timber.d("See More Clicked")
                (target as TruncatableHtmlComposite).model.onMoreClickListener.invoke()
            }
            6 -> {
                val exportData = value as EventExportData
                // The loading dialog is closed before the calendar is launched with the event and
                // its export data.
                LoadingDialog.close()
                AppUtil.launchCalendarToAdd(target as Event, exportData)
            }
            7 -> {
                val action = value as MNAction
                // The coroutine runs in the subscription handler's lifecycle scope rather than the
                // card's, so its lifetime follows that owner.
                FragmentNavigator.subscriptionHandler.lifecycleScope.launch(
                    block = SubscriptionCoroutine(target as LargeSegmentPromptCard, action)
                )
            }
            8 -> {
                val presence = value as PresenceData
                MemberPresence.applyPresence(target as MemberPresence, presence)
            }
            9 -> {
                val presence = value as PresenceData
                SelectedMemberPresence.applyPresence(target as SelectedMemberPresence, presence)
            }
            10 -> {
                val result = value as Boolean
                val requestKey = target as String
                // The result is posted under the target's request key first, then the current
                // fragment is asked to refresh its view.
                MBFragment.postResult(requestKey, result)
                FragmentNavigator.getCurrentFragment().updateViewWhenReady()
            }
            11 -> {
                value as ChecklistItemModel
                (target as SpaceMemberCardComposite).model.handlePrimaryNavigation()
            }
            12 -> {
                value as LegacyPromoCardModel
                (target as NonSpaceMemberCardComposite).model.handlePrimaryNavigation()
            }
            13 -> {
                val link = value as ReferralLinkData
                val model = (target as ClipboardFieldComponent).model
                model.textToCopy =  link.referralLink
                // The component is marked dirty after the new referral text is set, so it picks up
                // the change.
                model.markDirty()
            }
            14 -> {
                val item = value as ChecklistItemModel
                (target as ItemPreviewCardComponent).checkItem()
                // Only a FlexSpace data tag is used. Any other tag, including null, falls back to
                // FlexSpace.EMPTY, and its id is still sent in a navigation that replaces the
                // current screen.
                val dataTag = item.dataTag
                var space: Space? = null
                if (dataTag is FlexSpace) {
                    space = dataTag
                }
                val resolvedSpace: Space = space ?: FlexSpace.EMPTY
                sendNavigationCommand(
                    NavigateToSpace(
                        resolvedSpace.id,
                        replaceCurrent = true,
                        onNavigate = NavigationCallbacks(19)
                    )
                )
            }
            15 -> {
                value as AttributionModel
                val card = target as PostCardComposite
                // No navigation happens while the post's video is still processing.
                if (card.isVideoProcessing()) return
                // With the flag on, the profile opens non-modally with a gamification source of
                // type POST and the post's id; with it off, a plain profile command is sent.
                if (Network.current()
                        .isFeatureFlagEnabled(TransitionalFeatureFlag.GAMIFICATION_POINTS_DEVELOPMENT)
                ) {
                    sendNavigationCommand(
                        NavigateToProfile(
                            card.model.cardModel.attributedUser.id,
                            isModal = false,
                            gamificationSource = GamificationSource(
                                GamificationEntityType.POST,
                                card.model.cardModel.postId
                            )
                        )
                    )
                } else {
                    sendNavigationCommand(
                        NavigateToProfile(
                            card.model.cardModel.attributedUser.id
                        )
                    )
                }
            }
            16 -> {
                val command = value as Command
                val draft = target as BaseDraft
                // The received command is stored on the draft, overwriting any earlier one.
                draft.command = command
            }
            17 -> {
                // The error is only type-checked; any error simply runs the target action.
                value as CommandError
                val action = target as CommandAction
                action.run()
            }
            else -> {
                // The default branch also catches every unlisted kind; it logs the member id and
                // opens that member's profile.
                value as MemberAttributionCardModel
                Timber.d("Launching Member Profile %s", (target as MemberData).id)
                sendNavigationCommand(NavigateToProfile((target as MemberData).id))
            }
        }
    }
}
