/*
 * Runs one deferred UI action picked by the integer kind, so a single Serializable MNAction can
 * carry many different click and callback handlers. runThrows casts target to the type that each
 * kind expects, so whoever builds a dispatcher must pair kind and target correctly; a mismatched
 * pair is not caught at construction and fails with ClassCastException only when the action runs.
 * Kinds 0 through 28 each have their own branch, and every other value, negative ones included,
 * falls into the comment-menu branch. The link-attachment kinds share one rule: a model's own
 * click handler wins, and otherwise a read event is sent before the link is opened.
 */
package app.dispatch3

import actions.MenuAction
import app.dispatch.BundlePurchase
import callbacks.PermissionCallback
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNResult
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.commands.NavigateToFlexSpaceCollection
import com.syrino.android.app.navigation.commands.NavigateToProfile
import com.syrino.android.app.network.body.ProgressRequestBody
import com.syrino.android.data.json.PromptData
import com.syrino.android.data.models.Person
import com.syrino.android.features.content.composer.component.ComposerComponentModel
import com.syrino.android.features.content.shared.data.Comment
import com.syrino.android.features.feed.cards.prompt.profile.ProfilePromptSetContainerComponent
import com.syrino.android.features.feed.cards.prompt.profile.avatar.LargeAvatarPromptCard
import com.syrino.android.features.feed.cards.prompt.profile.base.IndividualProfilePromptCard
import com.syrino.android.features.feed.cards.prompt.profile.base.small.SmallIndividualPromptCard
import com.syrino.android.features.feed.cards.prompt.profile.base.small.complete.SmallCompletePromptView
import com.syrino.android.features.feed.cards.prompt.profile.bio.SmallBioPromptCard
import com.syrino.android.features.live.models.LiveAttendeeAvatar
import com.syrino.android.features.live.views.fragments.InviteSpeakerFragment
import com.syrino.android.features.live.views.fragments.LiveSpaceParticipantsFragment
import com.syrino.android.features.media.AssetHandler
import com.syrino.android.features.media.attachments.file.FileAttachment
import com.syrino.android.features.media.attachments.file.FileAttachmentComponent
import com.syrino.android.features.media.attachments.link.collection.CollectionLinkAttachmentComponent
import com.syrino.android.features.media.attachments.link.event.EventLinkAttachmentDefaultComponent
import com.syrino.android.features.media.attachments.link.event.EventLinkAttachmentSmallComponent
import com.syrino.android.features.media.attachments.link.external.ExternalLinkAttachmentDefaultComponent
import com.syrino.android.features.media.attachments.link.external.ExternalLinkAttachmentSmallComponent
import com.syrino.android.features.media.attachments.link.internal.InternalLinkAttachmentDefaultComponent
import com.syrino.android.features.media.attachments.link.internal.InternalLinkAttachmentSmallComponent
import com.syrino.android.features.onboarding.internal.component.InternalOnboardingFooterModel
import com.syrino.android.features.onboarding.internal.models.BaseInternalOnboardingFragmentModel
import com.syrino.android.features.onboarding.internal.models.constants.InternalOnboardingStrategy
import com.syrino.android.features.onboarding.internal.screens.InternalNonpaidPlanBuyFragment
import com.syrino.android.features.onboarding.internal.screens.InternalNonpaidPlanBuyFragmentModel
import com.syrino.android.features.onboarding.internal.screens.InternalPlanSelectionFragment
import com.syrino.android.features.onboarding.internal.screens.user.questions.InternalAlertPendingApprovalOnlyFragmentModel
import com.syrino.android.features.payments.PaymentController
import com.syrino.android.features.profile.screens.AddMiniBioFragment
import com.syrino.android.features.webui.WebUiNavigator
import com.syrino.android.features.welcomechecklist.components.checklistitem.ChecklistItemComponent
import com.syrino.android.models.utils.UrlUtil
import com.syrino.android.models.view.BadgeModel
import com.syrino.android.presenters.permission.DevicePermissionHandler
import com.syrino.android.ui.dialogs.SmallDialogBuilder
import com.syrino.android.ui.fragments.tabs.LegacyBaseTabbedParentFragment
import com.syrino.android.ui.utils.DialogUtil
import com.syrino.android.utils.sendNavigationCommand
import listeners.ViewClickListener
import tabs.TabPagerAdapter
import timber.log.Timber
import java.io.Serializable

// Runs one of several UI actions, chosen by [kind], on [target].
class ActionDispatcher(val target: Any, val kind: Int): MNAction, Serializable {
    /**
     * Does its work synchronously and returns nothing; any exception from a cast or a called
     * method propagates out of runThrows to its caller.
     */
    override fun runThrows() {
        when (kind) {
            0 -> {
                (target as ProfilePromptSetContainerComponent).model.feedHost.toggleHostScrollIntercept(true)
            }
            1 -> {
                (target as InviteSpeakerFragment).apply {
                    headerComponent.model.toggleSecondaryRightVisible()
                    searchBarComponent.model.gone()
                }
            }
            2 -> {
                // Navigates by the attendee's person id only; nothing else from the avatar is
                // passed along.
                sendNavigationCommand(NavigateToProfile((target as LiveAttendeeAvatar).person.id))
            }
            3 -> {
                (target as LiveSpaceParticipantsFragment).apply {
                    headerComponent.model.toggleSecondaryRightVisible()
                    searchBarComponent.model.gone()
                }
            }
            4 -> {
                (target as ChecklistItemComponent).model.item.updateProgress(target, true)
            }
            5 -> {
                // The cast has no result that is used, but it throws when target is not a
                // LargeAvatarPromptCard, so the camera permission request runs only for that
                // target type.
                target as LargeAvatarPromptCard
                DevicePermissionHandler.handlePermission(PermissionCallback(29), DevicePermissionHandler.Permission.CAMERA)
            }
            6 -> {
                (target as ComposerComponentModel).markDirty()
            }
            7 -> {
                (target as BaseInternalOnboardingFragmentModel).beginStrategy(InternalOnboardingStrategy.MEMBERSHIP_STATUS)
            }
            // Writes only the closed flag of the counting sink; no stream is opened or closed
            // here.
            8 -> {
                (target as ProgressRequestBody.CountingSink).closed = false
            }
            9 -> {
                (target as InternalNonpaidPlanBuyFragment).spinnerComponent.model.transition()
            }
            10 -> {
                (target as InternalNonpaidPlanBuyFragmentModel).beginStrategy(InternalOnboardingStrategy.MEMBERSHIP_STATUS)
            }
            11 -> {
                (target as InternalPlanSelectionFragment).toggleBodyTouchIntercept(true)
            }
            12 -> {
                // The cast in the condition smart-casts target, so the following target.model
                // calls need no cast; a model click handler takes precedence over downloading the
                // file in the background.
                if ((target as FileAttachmentComponent).model.hasClickHandler()) {
                    target.model.signalClick()
                } else {
                    AssetHandler.downloadFileInBackground(FileAttachment.asAssetData(target.model.fileAttachment))
                }
            }
            13 -> {
                // Builds the tab pager for the fragment: the adapter is created and stored on the
                // fragment before it is attached to the pager, so the pager and
                // fragment.tabAdapter refer to the same object.
                val fragment = target as LegacyBaseTabbedParentFragment
                fragment.tabAdapter = TabPagerAdapter(fragment)
                val noSwipeTabPager = fragment.binding.noSwipeTabPager
                noSwipeTabPager.adapter = fragment.tabAdapter
                // A limit of zero is passed straight to the pager; it keeps no extra off-screen
                // pages beyond what the pager itself enforces.
                noSwipeTabPager.offscreenPageLimit = 0
                val badgeView = fragment.binding.basicFilterBadge
                // The badge shows the title of the first tab, so an empty tabs list makes first()
                // throw NoSuchElementException before the fragment is populated.
                badgeView.setBadgeModel(BadgeModel.createBasicUnifiedFilter(MNString.fromString(fragment.tabs.first().title)))
                badgeView.setOnClickListener(ViewClickListener(fragment, badgeView, 14))
                // populated is set only after onPopulateParent returns, so if that call throws,
                // the fragment stays marked as not populated.
                fragment.onPopulateParent()
                fragment.populated = true
            }
            14 -> {
                val component = target as CollectionLinkAttachmentComponent
                // With no model click handler, the read event is sent before navigating to the
                // collection by its collectionId.
                if (component.model.hasClickHandler()) {
                    component.model.signalClick()
                } else {
                    component.model.collectionAttachment.sendReadEventForEmbeddedLink()
                    sendNavigationCommand(NavigateToFlexSpaceCollection(component.model.collectionAttachment.collectionId))
                }
            }
            15 -> {
                InternalAlertPendingApprovalOnlyFragmentModel.showPendingApproval((target as InternalAlertPendingApprovalOnlyFragmentModel))
            }
            16 -> {
                (target as InternalOnboardingFooterModel).markNextButtonIdle()
            }
            17 -> {
                (target as SmallCompletePromptView).showCompletedCheckedCircle()
            }
            18 -> {
                // The card is typed as the base IndividualProfilePromptCard and asks its own
                // promptSet to remove it dynamically.
                val card: IndividualProfilePromptCard = target as SmallIndividualPromptCard
                card.promptSet.dynamicRemovePrompt(card)
            }
            19 -> {
                // Same pattern as the other link kinds, for the default event component: click
                // handler first, otherwise record the read, then open the event URL through
                // UrlUtil.
                if ((target as EventLinkAttachmentDefaultComponent).model.hasClickHandler()) {
                    target.model.signalClick()
                } else {
                    target.model.eventLinkAttachment.sendReadEventForEmbeddedLink()
                    UrlUtil.handleUrl(target.model.eventLinkAttachment.url)
                }
            }
            20 -> {
                // Small event component variant of the previous branch; only the cast type
                // differs.
                if ((target as EventLinkAttachmentSmallComponent).model.hasClickHandler()) {
                    target.model.signalClick()
                } else {
                    target.model.eventLinkAttachment.sendReadEventForEmbeddedLink()
                    UrlUtil.handleUrl(target.model.eventLinkAttachment.url)
                }
            }
            21 -> {
                // Default external-link variant: the click handler wins, otherwise the read event
                // is sent and the external URL is handled.
                if ((target as ExternalLinkAttachmentDefaultComponent).model.hasClickHandler()) {
                    target.model.signalClick()
                } else {
                    target.model.externalLinkAttachment.sendReadEventForEmbeddedLink()
                    UrlUtil.handleUrl(target.model.externalLinkAttachment.url)
                }
            }
            22 -> {
                // Small external-link variant with the same order of read event, then URL.
                if ((target as ExternalLinkAttachmentSmallComponent).model.hasClickHandler()) {
                    target.model.signalClick()
                } else {
                    target.model.externalLinkAttachment.sendReadEventForEmbeddedLink()
                    UrlUtil.handleUrl(target.model.externalLinkAttachment.url)
                }
            }
            23 -> {
                // Hands the bundle purchase to PaymentController; this branch adds no logic of its
                // own.
                PaymentController.onBundleBuyOrCancel((target as BundlePurchase))
            }
            24 -> {
                // A fresh mini-bio fragment is configured to save on the server and given the
                // prompt before show, so it is fully set up when it appears.
                AddMiniBioFragment().apply {
                    setSaveOnServer(true)
                    setPrompt((target as PromptData))
                    show()
                }
            }
            25 -> {
                // Unlike kind 24, this fragment is not shown here; it is passed to the card, which
                // launches it.
                AddMiniBioFragment().apply {
                    (target as SmallBioPromptCard).launchPromptFragment(this)
                }
            }
            26 -> {
                // Default internal-link variant of the shared link pattern.
                if ((target as InternalLinkAttachmentDefaultComponent).model.hasClickHandler()) {
                    target.model.signalClick()
                } else {
                    target.model.internalLinkAttachment.sendReadEventForEmbeddedLink()
                    UrlUtil.handleUrl(target.model.internalLinkAttachment.url)
                }
            }
            27 -> {
                // Small internal-link variant of the shared link pattern.
                if ((target as InternalLinkAttachmentSmallComponent).model.hasClickHandler()) {
                    target.model.signalClick()
                } else {
                    target.model.internalLinkAttachment.sendReadEventForEmbeddedLink()
                    UrlUtil.handleUrl(target.model.internalLinkAttachment.url)
                }
            }
            28 -> {
                // Upgrade billing settings are shown only when the value returned by safeInvoke is
                // true; a returned value that is not a Boolean makes the cast throw.
                @Suppress("UNCHECKED_CAST")
                if (MNCallback.safeInvoke(target as MNResult<Boolean>, true) as Boolean) {
                    WebUiNavigator.inNetwork().settingsBillingUpgrade().show()
                }
            }
            else -> {
                // Fallback for every kind outside 0 to 28: target must be a Comment, and a menu is
                // built for the comment's creator.
                Timber.d("More Menu on the Comment Selected...")
                val builder = SmallDialogBuilder()
                val comment = target as Comment
                val person = Person.create(comment.creator)
                // Menu entries are added to the builder first and it is shown last, so the dialog
                // opens with both the person menu and the comment options in place.
                DialogUtil.showMenu(person, builder, MenuAction(27))
                DialogUtil.addCommentOptions(builder, person, comment.id, "Comment")
                builder.show()
            }
        }
    }
}
