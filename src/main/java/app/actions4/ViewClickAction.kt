/*
 * Sends a click or UI callback to one of many handlers, where caseIndex picks both the handler and
 * the type that target is cast to, so each index only works with a target of its own type. Most
 * cases forward to the target itself, such as re-laying out a collapsible component or moving a
 * prompt card to its transition state. Others open screens, the browser, Intercom, a live
 * broadcast or the video player. The plan, space and poll link cases share one pattern, and any
 * index not listed is treated as a VideoSource to play.
 */
package app.actions4

import androidx.transition.Fade
import androidx.transition.TransitionManager

import app.dispatch.BusyCallback
import app.deeplink.DeferredAction
import app.ui.lambdas3.ComponentBindingProvider
import app.actions.EventAction
import app.subscriptions.SubscriptionHandlerAction
import app.handlers.IndexedCallback
import app.actionbar.ActionBarCallback

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.utils.IntercomUtil
import com.syrino.android.data.json.EventPassData
import com.syrino.android.data.models.Event
import com.syrino.android.data.models.Tag
import com.syrino.android.data.models.User
import com.syrino.android.data.models.VideoSource
import com.syrino.android.data.models.query.MemberQueryOptions
import com.syrino.android.extensions.alterPaddingRes
import com.syrino.android.extensions.gone
import com.syrino.android.extensions.visible
import com.syrino.android.features.content.posts.moving.fragments.MovePostFragmentModel
import com.syrino.android.features.feed.cards.prompt.profile.introduction.LargeIntroPromptCard
import com.syrino.android.features.feed.cards.prompt.profile.introduction.SmallIntroPromptCard
import com.syrino.android.features.feed.cards.prompt.profile.notification.LargeNotificationPromptCard
import com.syrino.android.features.feed.cards.prompt.profile.notification.SmallNotificationPromptCard
import com.syrino.android.features.feed.cards.prompt.profile.segment.LargeSegmentPromptCard
import com.syrino.android.features.live.context.LiveBroadcastActivity
import com.syrino.android.features.media.attachments.link.plan.PlanLinkAttachmentDefaultComponent
import com.syrino.android.features.media.attachments.link.plan.PlanLinkAttachmentSmallComponent
import com.syrino.android.features.media.attachments.link.poll.PollLinkAttachmentDefaultComponent
import com.syrino.android.features.media.attachments.link.poll.PollLinkAttachmentSmallComponent
import com.syrino.android.features.media.attachments.link.space.SpaceLinkAttachmentDefaultComponent
import com.syrino.android.features.media.attachments.link.space.SpaceLinkAttachmentSmallComponent
import com.syrino.android.features.media.attachments.video.VideoAttachmentModel
import com.syrino.android.features.media.video.VideoManager
import com.syrino.android.features.members.screens.GeneralMembersListFragment
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.payments.PaymentController
import com.syrino.android.features.payments.components.PriceBreakdownDriver
import com.syrino.android.features.payments.screens.ExternalPlanAboutFragment
import com.syrino.android.features.payments.screens.InternalPlanAboutFragment
import com.syrino.android.features.profile.screens.AddIntroFragment
import com.syrino.android.features.profile.screens.ProfileEditFragment
import com.syrino.android.models.utils.UrlUtil
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.components.CollapsibleContainerComponent
import com.syrino.android.ui.components.ImageBoxComponent
import com.syrino.android.ui.components.ImageComponent
import com.syrino.android.ui.components.LegacyEditComponent
import com.syrino.android.ui.components.TruncatableHtmlComposite
import com.syrino.android.ui.dialogs.LoadingDialog

import java.io.Serializable

import timber.log.Timber

// Runs one of several UI actions on the target, selected by caseIndex.
class ViewClickAction(val target: Any?, val caseIndex: Int) :
    MNAction, Serializable {
    /**
     * Branches appear in no numeric order. A target whose type does not match its branch's cast
     * makes that branch throw before anything runs.
     */
    override fun runThrows() {
        when (caseIndex) {

            0 -> (target as Event).addToCalendar(FragmentNavigator.subscriptionHandler)

            1 -> {
                // A user who has not used Intercom yet is registered first, with a dark loading
                // dialog shown while the follow-up steps go along as SubscriptionHandlerAction
                // index 21 and IndexedCallback(5). Later clicks present Intercom if it is
                // available and otherwise open the report-a-problem link. Only the first path
                // reads target, as a nullable SubscriptionHandler.
                if (!User.current().usedIntercom) {
                    LoadingDialog.showDark()
                    IntercomUtil.registerUser(true, SubscriptionHandlerAction(target as SubscriptionHandler?, 21), IndexedCallback(5))
                } else if (IntercomUtil.isAvailable) {
                    IntercomUtil.client.present()
                } else {
                    UrlUtil.handleUrl(AppConfig.getReportProblemLink())
                }
            }

            2 -> AppUtil.launchBrowser((target as EventPassData).externalEventLink)

            3 -> (target as LargeIntroPromptCard).launchPromptFragment(AddIntroFragment())

            4 -> (target as SmallIntroPromptCard).launchPromptFragment(AddIntroFragment())

            5, 6 -> {
                // Cases 5 and 6 differ only in which component type holds the model, and both give
                // a model with planLinkAttachment.
                val model = if (caseIndex == 5) (target as PlanLinkAttachmentDefaultComponent).model
                else (target as PlanLinkAttachmentSmallComponent).model
                // A model's own click handler takes precedence. Without one, the read event for
                // the embedded link is sent before its URL is handled.
                if (model.hasClickHandler()) model.signalClick()
                else {
                    model.planLinkAttachment.sendReadEventForEmbeddedLink()
                    UrlUtil.handleUrl(model.planLinkAttachment.url)
                }
            }

            21, 22 -> {
                // This is the same pattern for space links, under indices 21 and 22.
                val model = if (caseIndex == 21) (target as SpaceLinkAttachmentDefaultComponent).model
                else (target as SpaceLinkAttachmentSmallComponent).model
                if (model.hasClickHandler()) model.signalClick()
                else {
                    model.spaceLinkAttachment.sendReadEventForEmbeddedLink()
                    UrlUtil.handleUrl(model.spaceLinkAttachment.url)
                }
            }

            7 -> {
                // Case 7 does nothing unless external onboarding is active.
                if (ExternalOnboarding.isActive()) {
                    Timber.d("Plan Name Clicked")
                    val externalAboutFragment = ExternalPlanAboutFragment.createLite((target as PriceBreakdownDriver).relevantSpaceBundleData.bundleData)
                    FragmentNavigator.showFragment(externalAboutFragment)
                }
            }

            // The space to broadcast into is looked up using the tag's id as the space id.
            8 -> LiveBroadcastActivity.startForCaster(OwnableSpace.get((target as Tag).id))

            9,10 -> {
                // This is the same link pattern for polls, where 9 is the default component and 10
                // the small one.
                val model = if (caseIndex == 9) (target as PollLinkAttachmentDefaultComponent).model
                else (target as PollLinkAttachmentSmallComponent).model
                if (model.hasClickHandler()) model.signalClick()
                else {
                    model.pollLinkAttachment.sendReadEventForEmbeddedLink()
                    UrlUtil.handleUrl(model.pollLinkAttachment.url)
                }
            }

            // After the first cast, target is smart-cast, so target.space.id reads the same
            // fragment's space, and the member list is filtered with the "hosts_moderators" query
            // option.
            11 -> FragmentNavigator.showFragment(
                GeneralMembersListFragment.forBundleMembersFiltered(
                    (target as ExternalPlanAboutFragment).resolveString(R.string.hosts_moderators_title),
                    target.space.id,
                    MemberQueryOptions.create("hosts_moderators")
                )
            )

            12 -> (target as InternalPlanAboutFragment).addBottomSpacer()

            13 -> {
                // The checks run in order: payment authorization first, then an Apple past-due
                // subscription, then billing info. Only the Apple branch runs the BusyCallback
                // itself, right after opening the manage link; the other two branches pass the
                // callback to PaymentController.
                if (User.current().needsPaymentAuthorization()) {
                    PaymentController.launchPurchases(target as BusyCallback)
                }
                else if (User.current().isPastDueSubscriptionApple) {
                    AppUtil.launchBrowser(AppConfig.getSubscriptionAppleManageLink())
                    (target as BusyCallback).run()
                }
                else PaymentController.launchBillingInfo(target as BusyCallback)
            }

            14 -> {
                (target as CollapsibleContainerComponent).reRenderHeader()
                // A pending expand or collapse animation is signalled after the header re-renders
                // and before the layout changes below.
                if (target.model.pendingExpandCollapseAnimation) {
                    target.model.signalExpansionEvent()
                }
                // beginDelayedTransition has to come before the padding and visibility changes so
                // that Fade animates them; called afterwards, the changes would just jump.
                TransitionManager.beginDelayedTransition(target.binding.expandedContainer, Fade())
                // The same dimension goes on both top and bottom, chosen by the current expanded
                // state.
                val padding = if (target.model.isExpanded) R.dimen.collapsible_expanded_padding else R.dimen.collapsible_collapsed_padding
                target.rootView.alterPaddingRes(top = padding, bottom = padding)
                target.binding.expandedContainer.visible(target.model.isExpanded)
            }

            23 -> (target as EventAction).run()
            15 -> (target as ImageBoxComponent).binding.root.gone()

            // clickHandler is nullable, so nothing happens when no handler is set, and a set
            // handler receives the component itself.
            16 -> (target as ImageComponent).clickHandler?.accept(target)

            17 -> {
                // The click is forwarded only while the model's events are not suspended and the
                // model is enabled. Focus is requested before the click listener is invoked with
                // false.
                if (!(target as LegacyEditComponent).model.areEventsSuspended() && target.model.isEnabled()) {
                    target.requestFocus()
                    target.invokeClickListener(false)
                }
            }

            // The provider, with index 22 on the composite, is handed to AppUtil.runOnUiThread
            // rather than run here.
            18 -> AppUtil.runOnUiThread(ComponentBindingProvider(target as TruncatableHtmlComposite, 22))

            19 -> (target as LargeNotificationPromptCard).goToTransitionState()

            20 -> (target as SmallNotificationPromptCard).goToTransitionState()

            24 -> (target as MovePostFragmentModel).items.clear()

            25 -> {
                (target as LargeSegmentPromptCard).completeSuggestedMembersModel.clear()
                ProfileEditFragment.create().show()
            }
            // onRemoveAttachment is nullable, and the branch does nothing when it is unset.
            26 -> (target as VideoAttachmentModel).onRemoveAttachment?.run()
            27 -> (target as DeferredAction).run()
            28 -> (target as ActionBarCallback).invoke()
            else -> {
                // Every index not matched above, including negatives, expects a VideoSource here.
                // The player is resolved for that source and an intent for it is started as an
                // activity.
                val source = target as VideoSource
                AppUtil.startActivity(VideoManager.createPlayerIntent(source, VideoManager.resolvePlayer(source)))
            }
        }
    }
}
