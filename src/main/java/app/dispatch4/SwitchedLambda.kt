/*
 * Maps an integer kind to one fixed action on a single stored target, so one class can serve as
 * many different no-argument callbacks. Each call casts target to the type its kind expects, then
 * either runs a side effect and returns Unit or returns a value: a view binding, a populator, an
 * adapter, an argument read or field text. Target and kind are set at construction and nothing
 * else is stored, so every call repeats the work. A target of the wrong runtime type fails with
 * ClassCastException only when invoked, not when constructed.
 */
package app.dispatch4

import app.deeplink.DeferredAction
import app.errors.SwitchedErrorConsumer
import app.prompts.TransitionAction
import com.syrino.android.app.analytics.AnalyticsContext
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.realtime.events.UserActivityEvent
import com.syrino.android.data.models.User
import com.syrino.android.databinding.ComponentBundleCardBinding
import com.syrino.android.databinding.ComponentCollectionLinkAttachmentBinding
import com.syrino.android.databinding.ComponentEventLinkAttachmentBinding
import com.syrino.android.databinding.ComponentEventLinkSmallAttachmentBinding
import com.syrino.android.databinding.ComponentExternalLinkAttachmentBinding
import com.syrino.android.databinding.ComponentExternalLinkSmallAttachmentBinding
import com.syrino.android.databinding.ComponentImageAttachmentBinding
import com.syrino.android.databinding.ComponentInternalLinkAttachmentBinding
import com.syrino.android.databinding.ComponentInternalLinkSmallAttachmentBinding
import com.syrino.android.databinding.ComponentMembershipStatusStepBinding
import com.syrino.android.databinding.ComponentPlanLinkAttachmentBinding
import com.syrino.android.databinding.ComponentPlanLinkSmallAttachmentBinding
import com.syrino.android.databinding.ComponentPollChoiceBinding
import com.syrino.android.databinding.ComponentPollLinkAttachmentBinding
import com.syrino.android.databinding.ComponentPollLinkSmallAttachmentBinding
import com.syrino.android.features.content.gifs.screens.GifPickerPopup
import com.syrino.android.features.content.polls.components.PollChoiceComponent
import com.syrino.android.features.content.posts.global.components.SpaceSelectionModel
import com.syrino.android.features.content.posts.global.fragments.GlobalCreationFragment
import com.syrino.android.features.content.posts.global.fragments.GlobalCreationFragmentModel
import com.syrino.android.features.feed.cards.prompt.profile.base.large.LargeIndividualPromptCard
import com.syrino.android.features.feed.cards.prompt.profile.base.large.transition.LargeTransitionPromptView
import com.syrino.android.features.feed.cards.prompt.profile.base.small.complete.SmallCompletePromptView
import com.syrino.android.features.media.attachments.image.ImageAttachmentComponent
import com.syrino.android.features.media.attachments.link.collection.CollectionLinkAttachmentComponent
import com.syrino.android.features.media.attachments.link.event.EventLinkAttachmentDefaultComponent
import com.syrino.android.features.media.attachments.link.event.EventLinkAttachmentSmallComponent
import com.syrino.android.features.media.attachments.link.external.ExternalLinkAttachmentDefaultComponent
import com.syrino.android.features.media.attachments.link.external.ExternalLinkAttachmentSmallComponent
import com.syrino.android.features.media.attachments.link.internal.InternalLinkAttachmentDefaultComponent
import com.syrino.android.features.media.attachments.link.internal.InternalLinkAttachmentSmallComponent
import com.syrino.android.features.media.attachments.link.plan.PlanLinkAttachmentDefaultComponent
import com.syrino.android.features.media.attachments.link.plan.PlanLinkAttachmentSmallComponent
import com.syrino.android.features.media.attachments.link.poll.PollLinkAttachmentDefaultComponent
import com.syrino.android.features.media.attachments.link.poll.PollLinkAttachmentSmallComponent
import com.syrino.android.features.onboarding.internal.screens.user.membershipstatus.components.InternalMembershipStatusStepComponent
import com.syrino.android.features.payments.components.BundleCardComponent
import com.syrino.android.features.payments.screens.ExpiredSubscriptionPopup
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.adapters.GenericListAdapter
import com.syrino.android.ui.fragments.tabs.LegacyBaseTabbedChildListFragment
import com.syrino.android.ui.overlays.tips.TipWithButton
import com.syrino.android.ui.populators.ProgressButtonViewPopulator
import kotlinx.coroutines.launch

/**
 * Zero-argument callback whose behaviour is selected by [kind] and which acts on [target].
 */
class SwitchedLambda(@JvmField val target: Any, @JvmField val kind: Int) : () -> Any? {
    /**
     * Callers get Any? and must cast the result to what their kind produces. For example, kind 14
     * yields a Boolean, kind 2 yields a ComponentImageAttachmentBinding and kind 7 yields Unit.
     */
    override fun invoke(): Any? = when (kind) {
            // launch returns at once without awaiting the send, so this branch yields Unit before
            // postUserUpdatedEvent has run. The work belongs to the event's own scope and is
            // cancelled with it.
            0 -> {
                val event = target as UserActivityEvent
                event.scope.launch { postUserUpdatedEvent(event) }
                Unit
            }
            // Reads the analytics context argument, passing a newly built AnalyticsContext as the
            // fallback value.
            1 -> (target as GifPickerPopup).getArgumentSafe("analytics_context", AnalyticsContext())
            // Binding kinds wrap the component's existing rootView instead of inflating views.
            // Nothing is cached, so each call makes a new binding object over the same views.
            2 -> ComponentImageAttachmentBinding.bind((target as ImageAttachmentComponent).rootView)
            3 -> ComponentMembershipStatusStepBinding.bind((target as InternalMembershipStatusStepComponent).rootView)
            // The same fragment is passed as both GenericListAdapter arguments, so it must satisfy
            // both parameter types.
            4 -> {
                val fragment = target as LegacyBaseTabbedChildListFragment
                GenericListAdapter(fragment, fragment)
            }
            5 -> ComponentPollChoiceBinding.bind((target as PollChoiceComponent).rootView)
            // Builds a populator over the large prompt's binding root. Kind 11 does the same for a
            // nested image view inside the small complete prompt.
            6 -> ProgressButtonViewPopulator((target as LargeTransitionPromptView).binding.root)
            // Kinds 7, 8, 10 and 17 call a method on the target and return Unit, whatever that
            // call returns.
            7 -> {
                (target as TransitionAction).run()
                Unit
            }
            8 -> {
                (target as LargeIndividualPromptCard).clearTransitionState()
                Unit
            }
            9 -> ComponentCollectionLinkAttachmentBinding.bind((target as CollectionLinkAttachmentComponent).rootView)
            10 -> {
                (target as DeferredAction).run()
                Unit
            }
            11 -> ProgressButtonViewPopulator((target as SmallCompletePromptView).binding.smallBuilderCompleteImageView.root)
            12 -> ComponentEventLinkAttachmentBinding.bind((target as EventLinkAttachmentDefaultComponent).rootView)
            13 -> ComponentEventLinkSmallAttachmentBinding.bind((target as EventLinkAttachmentSmallComponent).rootView)
            // Boolean argument read, with false as the fallback.
            14 -> (target as TipWithButton).getArgumentSafe("tip_arrow_facing_up", false)
            15 -> ComponentExternalLinkAttachmentBinding.bind((target as ExternalLinkAttachmentDefaultComponent).rootView)
            16 -> ComponentExternalLinkSmallAttachmentBinding.bind((target as ExternalLinkAttachmentSmallComponent).rootView)
            17 -> {
                (target as MNAction).run()
                Unit
            }
            // Reads the search field's text through searchModel at the moment of invocation.
            18 -> (target as SpaceSelectionModel).searchModel.textFieldState.text
            19 -> ComponentInternalLinkAttachmentBinding.bind((target as InternalLinkAttachmentDefaultComponent).rootView)
            20 -> ComponentInternalLinkSmallAttachmentBinding.bind((target as InternalLinkAttachmentSmallComponent).rootView)
            // Works on the current user, not on target. Target only supplies the first
            // commitChanges argument, so it must be a SubscriptionHandler.
            21 -> {
                val user = User.current()
                // The tracking call comes before commitChanges, so any change it makes to the user
                // is part of what gets committed.
                user.trackUsedIntercom()
                // The success callback is empty, and failures go to SwitchedErrorConsumer(11).
                user.commitChanges(target as SubscriptionHandler, {}, SwitchedErrorConsumer(11))
                Unit
            }
            22 -> ComponentPlanLinkAttachmentBinding.bind((target as PlanLinkAttachmentDefaultComponent).rootView)
            23 -> ComponentPlanLinkSmallAttachmentBinding.bind((target as PlanLinkAttachmentSmallComponent).rootView)
            24 -> ComponentBundleCardBinding.bind((target as BundleCardComponent).rootView)
            // Acts in two steps. With selectingSpace false, the first call only sets it to true. A
            // later call while it is still true hands the back press to FragmentNavigator and
            // leaves the flag unchanged.
            25 -> {
                val fragment = target as GlobalCreationFragment
                if (fragment.viewModel.selectingSpace) {
                    FragmentNavigator.handleBackPressed()
                } else {
                    fragment.viewModel.selectingSpace = true
                }
                Unit
            }
            // Unlike kind 25, this sets selectingSpace without checking it, so repeated calls keep
            // it true and never navigate.
            26 -> {
                (target as GlobalCreationFragmentModel).selectingSpace = true
                Unit
            }
            27 -> ComponentPollLinkAttachmentBinding.bind((target as PollLinkAttachmentDefaultComponent).rootView)
            // Kind 28 is the last explicit case. Any larger or negative kind reaches the else
            // branch, which needs an ExpiredSubscriptionPopup target and passes FlexSpace.EMPTY as
            // the fallback for the space argument.
            28 -> ComponentPollLinkSmallAttachmentBinding.bind((target as PollLinkAttachmentSmallComponent).rootView)
            else -> (target as ExpiredSubscriptionPopup).getArgumentSafe<FlexSpace>("space", FlexSpace.EMPTY)
        }
}
