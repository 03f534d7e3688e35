/*
 * Routes one callback value to one of many unrelated screen, dialog and navigation actions, chosen
 * by the caseId fixed at construction. acceptThrows casts both the stored target and the incoming
 * value to the types its branch expects. A caller must therefore pair each caseId with a target of
 * the matching type and deliver values of the matching type, or a ClassCastException is thrown.
 * Several branches only pass the value on to another consumer or handler held by the target, such
 * as error handlers, space result consumers, broadcast consumers or footer submit callbacks. No
 * state is kept beyond the read-only target and caseId.
 */
package app.dispatch2

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.webkit.PermissionRequest
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.navigation.builders.NavigationBuilder
import com.syrino.android.app.navigation.commands.NavigateToSpace
import com.syrino.android.app.navigation.commands.NavigateToSpaceManagementSettings
import com.syrino.android.app.navigation.commands.NavigationCommand
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.constants.ScrollDirection
import com.syrino.android.data.json.PersonThinData
import com.syrino.android.data.json.space.NetworkData
import com.syrino.android.data.models.ActionWithTitle
import com.syrino.android.extensions.toDebugString
import com.syrino.android.extensions.visible
import com.syrino.android.features.content.composer.adapters.MentionMemberAdapter
import com.syrino.android.features.content.polls.components.PollChoiceComponent
import com.syrino.android.features.feed.cards.prompt.advertisement.AdvertisementPromptComponent
import com.syrino.android.features.feed.cards.prompt.discovery.DiscoveryCardPromptComponent
import com.syrino.android.features.feed.cards.prompt.profile.base.IndividualProfilePromptContainerComponent
import com.syrino.android.features.live.views.fragments.InviteSpeakerFragment
import com.syrino.android.features.live.views.fragments.LiveSpaceParticipantsFragment
import com.syrino.android.features.media.attachments.MediaAttachmentComposite
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingFooterModel
import com.syrino.android.features.onboarding.external.models.ExternalMembershipStatusStep
import com.syrino.android.features.onboarding.external.screens.user.membershipstatus.components.ExternalMembershipStatusStepModel
import com.syrino.android.features.onboarding.external.screens.user.questions.ExternalPaidScreeningQuestionsFragmentModel
import com.syrino.android.features.onboarding.external.screens.user.questions.ExternalScreeningQuestionsFragmentModel
import com.syrino.android.features.onboarding.internal.component.InternalOnboardingFooterComponent
import com.syrino.android.features.onboarding.internal.component.InternalOnboardingFooterModel
import com.syrino.android.features.onboarding.internal.models.InternalMembershipStatusStep
import com.syrino.android.features.onboarding.internal.models.constants.InternalOnboardingStrategy
import com.syrino.android.features.onboarding.internal.screens.InternalNonpaidPlanBuyFragmentModel
import com.syrino.android.features.onboarding.internal.screens.InternalPlanSelectionFragmentModel
import com.syrino.android.features.onboarding.internal.screens.user.questions.InternalScreeningQuestionsFragmentModel
import com.syrino.android.features.payments.screens.ExpiredSubscriptionPopup
import com.syrino.android.features.settings.fragments.SpaceManagementFragment
import com.syrino.android.features.webui.MNWebChromeClient
import com.syrino.android.features.webui.WebJSFunctions
import com.syrino.android.features.welcomechecklist.views.fragments.WelcomeChecklistCompleteFragment
import com.syrino.android.legacy.BroadcastObserver
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.dialogs.SmallDialog
import com.syrino.android.ui.dialogs.SmallDialogBuilder
import com.syrino.android.ui.utils.AnimationHelper
import com.syrino.android.ui.utils.DialogUtil
import com.syrino.android.utils.sendNavigationCommand
import app.actions4.SwitchConsumer
import app.deeplink.SpaceResultConsumer
import app.deeplink.SpaceResultHandler
import app.dispatch3.ActionDispatcher
import footer.FooterSubmitAction
import retry.RetryAction
import timber.log.Timber
import java.io.Serializable

// Shared consumer whose behaviour is selected by caseId, acting on the given target.
class ActionConsumer(val target: Any, val caseId: Int) :
    MNConsumer<Any?>, Serializable {

    /**
     * Casts happen inline as each branch runs. In branches 0, 9, 10, 20 and 23 the value is cast
     * before the target is touched, so a wrong-typed value throws before any side effect.
     */
    override fun acceptThrows(value: Any?) {
        // Any caseId outside 0 to 28, including negative ones, falls to the else branch, which
        // treats the value as an Intent.
        when (caseId) {
            // The model value is only type-checked here; the work is done by execute on the step
            // target.
            0 -> { (value as ExternalMembershipStatusStepModel)
                (target as ExternalMembershipStatusStep).execute()
         
            }
            1 -> {
                // Hands the Boolean permission decision and the pending web permission request to
                // the chrome client's static handler.
                MNWebChromeClient.onPermissionResult(target as PermissionRequest, value as Boolean)
          
            }
            2 -> {
                // String.toBoolean is true only for "true" in any letter case, so a value such as
                // "1" or "yes" leaves awaitingResult unchanged.
                if ((value as String).toBoolean()) {
                    (target as WebJSFunctions).awaitingResult = false
                 }
            }
            3 -> {
                // Only a direction that ScrollDirection.isHorizontal accepts turns the host feed's
                // scroll intercept off; any other direction leaves it unchanged.
                if (ScrollDirection.isHorizontal(value as Int)) {
                    (target as AdvertisementPromptComponent).model.feedHost.toggleHostScrollIntercept(false)
                }
            }
            4 -> {
                // Logs the error message and then calls the stored RetryAction; this branch sets
                // no limit on how often that can happen.
                Timber.e("Failed to fetch the bundle: %s",(value as CommandError).message
                )
                (target as RetryAction).invoke()
            }
            5 -> {
                // Opens the management screen for the delivered space first, and only then runs
                // the command's onSuccess callback.
                SpaceManagementFragment.create(
                    value as FlexSpace
                ).show()
                (target as NavigateToSpaceManagementSettings).onSuccess.run()
             }
            6 -> {
                (target as DiscoveryCardPromptComponent).model.feedHost.toggleHostScrollIntercept(!(value as Boolean))
            }
            // Marks the footer's next button busy before submitting, then passes the same footer,
            // wrapped in a FooterSubmitAction with code 1, as the submit callback.
            7 -> { (value as ExternalOnboardingFooterModel).markNextButtonBusy()
            (target as ExternalPaidScreeningQuestionsFragmentModel).performSubmitAnswers(
              FooterSubmitAction(value, 1))
            }
            // Same flow as case 7, but for the unpaid screening questions model and with code 2.
            8 -> { (value as ExternalOnboardingFooterModel).markNextButtonBusy()
                (target as ExternalScreeningQuestionsFragmentModel).performSubmitAnswers(
                    FooterSubmitAction(value, 2))
            }
            9 -> {
                value as CommandError
                val navigationBuilder = target as NavigationBuilder
                // The builder's own errorHandler is used when set; when it is null, the generic
                // error dialog is shown instead.
                navigationBuilder.errorHandler?.accept(value) ?: DialogUtil.showError(value)
                // The loading dialog is closed only if this builder asked for loading, and only
                // after the error has been handled.
                if (navigationBuilder.showLoading) LoadingDialog.close()
            }
            10 -> {
                value as CommandError
                val navigationCommand = target as NavigationCommand
                // Unlike case 9, the loading dialog is closed before the error callback or dialog
                // runs.
                if (navigationCommand.includeLoading) LoadingDialog.close()
                navigationCommand.onError?.accept(value)?: DialogUtil.showError(value)
            }
            11 -> {
                val participantsFragment = target as LiveSpaceParticipantsFragment
                // Checks run in order. With no viewers, the feature-unavailable dialog is shown.
                // Otherwise, with no invites left, the limit dialog is shown. Only when both
                // checks pass does the invite-speaker fragment open.
                if (!participantsFragment.liveSpace.hasViewers) {
                    SmallDialogBuilder().withTitle(R.string.live_video_chat_feature_unavailable_dialog_title)
                        .withSubtitle(
                            R.string.live_video_chat_feature_unavailable_dialog_message)
                        .withGutter(ActionWithTitle(R.string.label_got_it)).show()
                } else if (!participantsFragment.liveSpace.hasRemainingInvites) {
                    SmallDialogBuilder().withTitle(R.string.invite_to_speak_limit_dialog_title)
                        .withSubtitle(
                            R.string.invite_to_speak_limit_dialog_message)
                        .withGutter(ActionWithTitle(R.string.label_got_it)).show()
                 } else InviteSpeakerFragment.create(participantsFragment.liveSpace)
                    .show()
            }
            // Cases 12 and 13 do the same thing, as do cases 14 and 15; each forwards the space to
            // the target's accept.
            12 -> {
                (target as SpaceResultConsumer).accept(
                    value as OwnableSpace
                )
            }
            13 -> {
                (target as SpaceResultConsumer).accept(
                    value as OwnableSpace
                )
            }
            14 -> {
                (target as SpaceResultHandler).accept(
                    value as OwnableSpace
                )
            }
            15 -> {
                (target as SpaceResultHandler).accept(
                    value as OwnableSpace
                )
            }
            16 -> {
                // Logs the failure at debug level and then lets the adapter react through
                // onFetchFail with the same error.
                val mentionMemberAdapter = target as MentionMemberAdapter
                Timber.d("Failed to query for members: %s",
                    (value as CommandError).message)
                mentionMemberAdapter.onFetchFail(value)
            }
            17 -> {
                // On true, the action button layout is prepared for a fade, made visible and then
                // faded in; on false, the action button is faded out.
                if (value as Boolean) {
                    AnimationHelper.fadeInSetup(
                        (target as InternalOnboardingFooterComponent).binding.actionButtonLayout
                    )
                    (target as InternalOnboardingFooterComponent).binding.actionButtonLayout.visible()
                    AnimationHelper.fadeIn((target as InternalOnboardingFooterComponent).binding.actionButtonLayout)
                } else {
                    AnimationHelper.fadeOut((target as InternalOnboardingFooterComponent).binding.actionButton)
                }
            }
            // The value is ignored; the prompt container is simply refreshed.
            18 -> {
                (target as IndividualProfilePromptContainerComponent).refresh()
            }
            // The value is ignored; a click is signalled on the attachment's model.
            19 -> {
                (target as MediaAttachmentComposite).model.signalClick()
            }
            20 -> {
                // The network data is only type-checked; after logging, the plan-buy model
                // switches to the membership status strategy.
                value as NetworkData
                Timber.d("Refreshed Network. Redirecting user to Membership Status...")
                (target as InternalNonpaidPlanBuyFragmentModel).beginStrategy(InternalOnboardingStrategy.MEMBERSHIP_STATUS)
            }
            // The value is ignored, and the plan selection strategy steps back.
            21 -> {
                (target as InternalPlanSelectionFragmentModel).strategy.goBack()
            }
            // Runs the Runnable held in doneAction's value, ignoring the incoming value.
            22 -> {
                (target as WelcomeChecklistCompleteFragment).
                    doneAction.value.run()
            }
            23 -> {
                value as Bundle
                val broadcastObserver = target as BroadcastObserver<*>
                // Logs the broadcast, the fragment tag and the bundle contents before the bundle
                // is forwarded to the observer's consumer.
                Timber.d(
                    """
                Received event for broadcast '${broadcastObserver.broadcast}' in ${broadcastObserver.fragment.fragmentTag}: ${value.toDebugString()}
                """.trimIndent()
                )
                broadcastObserver.consumer.accept(value)
              }
            // The value is ignored; the internal membership step is executed.
            24 -> {
                (target as InternalMembershipStatusStep).execute()
             }
            25 -> {
                value as Editable
                val choiceModel = (target as PollChoiceComponent).model
                // The choice text is stored before signalTextChanged is called, so the signal
                // fires with the new text already in place.
                choiceModel.choice.text = value.toString()
                choiceModel.signalTextChanged()
                }
            // Internal counterpart of cases 7 and 8: marks the next button busy and submits with
            // an ActionDispatcher built from the footer and code 16.
            26 -> {
                (value as InternalOnboardingFooterModel).markNextButtonBusy()
                (target as InternalScreeningQuestionsFragmentModel).performSubmitAnswers(ActionDispatcher(
                    value, 16
                ))
                }
            27 -> {
                // The dialog is dismissed only when the value is true.
                if (value as Boolean)
                    (target as SmallDialog).dismiss()
            }
            28 -> {
                value as CommandError
                // Logs the id of the member whose unblock failed; the error's message is not
                // logged.
                Timber.e("Failed to unblock the member " + (target as PersonThinData).id)
            }
            else -> {
                value as Intent
                // getBooleanExtra defaults to false, so a missing key does nothing. Only a
                // payment-success flag navigates to the popup's space, with SwitchConsumer(23) as
                // the error handler.
                if (value.getBooleanExtra("Key::payment_success", false))
                    sendNavigationCommand(
                        NavigateToSpace(
                            (target as ExpiredSubscriptionPopup).space.id,
                            onError = SwitchConsumer(
                                23
                            )
                )
                    )
            }
        }
    }

}
