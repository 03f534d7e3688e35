/*
 * Packs many small, unrelated actions into one zero-argument function object. Each instance holds
 * two untyped captured values and an integer selector, and invoke() casts the two values to the
 * types the selected branch expects before running its action. The pairing of kind with value
 * types is checked only at invoke time: a mismatch throws ClassCastException then, not at
 * construction. Most branches return Unit. Branches 13 and 14 return the fragment they showed, 24
 * returns a new adapter, 5 returns the decoded drawable, and 19 returns whatever its call returns.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package com.syrino.android.features.profile.screens

import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.ImageDecoder
import androidx.compose.runtime.MutableState
import asyncops.CompletionCallback
import com.syrino.android.R
import coil.decode.DecodeUtils
import coil.decode.FrameDelayRewritingSource
import coil.decode.ImageDecoderDecoder
import coil.decode.ImageSource
import coil.decode.isGif
import com.amazonaws.services.chime.sdk.meetings.audiovideo.AttendeeInfo
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.bottom.containers.MainContainerFragment
import com.syrino.android.app.navigation.deeplink.DeepLinkManager
import com.syrino.android.app.scope.MNSpaceScope
import com.syrino.android.data.json.PresenceData
import com.syrino.android.data.json.user.InviteRequestUpdateData
import com.syrino.android.data.json.webui.JSConfirmDialogData
import com.syrino.android.data.json.webui.JSHeaderAttributionData
import com.syrino.android.data.json.webui.JSHeaderButtonData
import com.syrino.android.data.json.webui.JSMultiItemMenuData
import com.syrino.android.data.json.webui.JSReturnToAppData
import com.syrino.android.data.models.Person
import com.syrino.android.extensions.getIfNotBlank
import com.syrino.android.extensions.isNull
import com.syrino.android.features.content.posts.global.components.FeatureSelectionModel
import com.syrino.android.features.content.shared.StackedAvatarModel
import com.syrino.android.features.content.shared.openPromoSpace
import com.syrino.android.features.content.shared.showRestrictedSpace
import com.syrino.android.features.events.screens.EventsFragment
import com.syrino.android.features.flexspaces.data.FlexSpaceMicroWithRoleData
import com.syrino.android.features.live.components.LiveBroadcastLoadingModel
import com.syrino.android.features.live.views.fragments.LiveBroadcastFragment
import com.syrino.android.features.members.screens.SpaceMembersFragment
import com.syrino.android.features.onboarding.external.screens.user.profile.ExternalProfilePhotoFragmentModel
import com.syrino.android.features.onboarding.external.strategy.prime.ExternalNetworkCreationPrimeStrategy
import com.syrino.android.features.onboarding.internal.InternalOnboarding
import com.syrino.android.features.onboarding.internal.models.BaseInternalOnboardingFragmentModel
import com.syrino.android.features.onboarding.internal.screens.user.membershipstatus.InternalMembershipStatusFragmentModel
import com.syrino.android.features.profile.models.GeneratedAboutMeState
import com.syrino.android.features.profile.models.PersonState
import com.syrino.android.features.profile.models.UserState
import com.syrino.android.features.profile.models.YourProfileFragmentModel
import com.syrino.android.features.webui.WebJSHooks
import com.syrino.android.features.webui.screens.WebFragment
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.components.DropdownComponent
import com.syrino.android.ui.components.DropdownComponentAdapter
import com.syrino.android.ui.components.DropdownModel
import com.syrino.android.ui.components.subcomponent.title.RichGutterModel
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.utils.DialogUtil
import featureselection.FeatureEntry
import handlers.StatusHandler
import io.intercom.android.sdk.blocks.ConversationRatingCard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import membership.MembershipStatusCallback
import okio.buffer
import profilephoto.ProfilePhotoCallback
import promo.PromoCardOptions
import timber.log.Timber
import webhooks.WebHookCallback
import webhooks.WebHookMenuCallback
import weblink.WebLinkCallback
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref

/**
 * Runs one of several small actions, chosen by [kind], on the two captured values [first] and [second].
 */
class ProfileScreenLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Int
) : () -> Any? {
    /**
     * The generic casts below, such as MutableState<Boolean>, MNConsumer<PresenceData> and the
     * suspend-lambda casts, cannot be checked at runtime, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Any kind outside 0..26, negatives included, falls into the else branch and is treated as
        // a profile update.
        return when (kind) {
            0 -> {
                // The loading dialog is closed before either outcome, so the toast or the save
                // callback runs without it on screen.
                LoadingDialog.close()
                val fragment = first as PersonalLinksEditFragment
                // The same ref is handed to LinkItemCheck, so whatever each item check writes to
                // element is read here once iteration is over.
                val invalidUrls = Ref.BooleanRef()
                fragment.listCreator.iterateOnItems(LinkItemCheck(invalidUrls, 0))
                // A true flag after the loop shows the toast and skips the save entirely; only a
                // clean pass reaches ProfileSaveCallback.
                if (invalidUrls.element) {
                    ToastUtil.showNeutral(R.string.personal_links_invalid)
                } else {
                    (second as ProfileSaveCallback).invoke()
                }
                // An explicit Unit keeps the branch value uniform; without it the if/else
                // expression would become the result.
                Unit
            }
            1 -> {
                // Default starts generation in the scope passed as second, and Success delegates
                // to the state's own click handler. Loading and Complete fall through with no
                // effect, so a tap during generation starts nothing new.
                val state = first as GeneratedAboutMeState
                when (state) {
                    is GeneratedAboutMeState.Default ->
                        (second as CoroutineScope).launch(
                            block = AboutMeGenerationTask(state, null) as suspend CoroutineScope.() -> Unit
                        )
                    is GeneratedAboutMeState.Success -> state.getOnClick().invoke()
                    is GeneratedAboutMeState.Loading, is GeneratedAboutMeState.Complete -> {}
                }
                Unit
            }
            // Branches 2 to 4 share one pattern: first is the scope and second is the state handed
            // to the task. The cast is needed because launch expects a suspend CoroutineScope
            // receiver lambda.
            2 -> {
                (first as CoroutineScope).launch(
                    block = UserStateTask(second as UserState, null) as suspend CoroutineScope.() -> Unit
                )
                Unit
            }
            // Same launch pattern as branch 2, with flex-space data as the task input.
            3 -> {
                (first as CoroutineScope).launch(
                    block = FlexSpaceTask(second as FlexSpaceMicroWithRoleData, null) as suspend CoroutineScope.() -> Unit
                )
                Unit
            }
            // Same launch pattern, with PersonState as the task input.
            4 -> {
                (first as CoroutineScope).launch(
                    block = PersonStateTask(second as PersonState, null) as suspend CoroutineScope.() -> Unit
                )
                Unit
            }
            5 -> {
                // Decodes through the platform ImageDecoder. The value of the try expression, the
                // decoded drawable, becomes this branch's result.
                val decoder = first as ImageDecoderDecoder
                // Captures the ImageDecoder passed to the header listener so it can be closed
                // afterwards. It stays null if decoding throws before the listener runs.
                val imageDecoderRef = Ref.ObjectRef<ImageDecoder?>()
                var imageSource = decoder.source
                // GIFs get their frame delays rewritten before decoding
                if (decoder.enforceMinimumFrameDelay && DecodeUtils.isGif(imageSource.source())) {
                    // The rewritten, buffered stream replaces the original source, so the finally
                    // block closes this wrapper and not the first ImageSource.
                    imageSource = ImageSource(
                        FrameDelayRewritingSource(imageSource.source()).buffer(),
                        decoder.options.context
                    )
                }
                try {
                    // with(decoder) is needed because toImageDecoderSource is resolved as a member
                    // extension of the decoder.
                    ImageDecoder.decodeDrawable(with(decoder) { imageSource.toImageDecoderSource() }) { imageDecoder, _, _ ->
                        imageDecoderRef.element = imageDecoder
                    }
                } finally {
                    // Runs on success and on failure. If the listener was never reached, only the
                    // source is closed.
                    imageDecoderRef.element?.close()
                    imageSource.close()
                }
            }
            6 -> {
                val hooks = first as WebJSHooks
                // The left title item is looked up by its id. If it is missing or not a
                // RichGutterModel, the text updates are skipped, but the divider colour and
                // markDirty below still apply.
                val titleModel = hooks.hostFragment.getPrimaryTitle().model
                val gutterModel = titleModel.getLeftItem("ID:Left_Title") as? RichGutterModel
                val data = second as JSHeaderAttributionData
                if (gutterModel != null) {
                    gutterModel.setSuperTitle(MNString.fromString(data.superTitle.getIfNotBlank()))
                    gutterModel.setTitle(MNString.fromString(data.title.getIfNotBlank()))
                    gutterModel.setAvatarUrl(data.avatarUrl.getIfNotBlank())
                }
                // Copying to a local val allows the smart cast to non-null for MNColor.fromString.
                val lineColor = data.lineColor
                if (lineColor != null) {
                    titleModel.setCustomBottomDividerColor(MNColor.fromString(lineColor))
                }
                // Called once after all setters, so the title is flagged for redraw a single time.
                titleModel.markDirty()
                Unit
            }
            7 -> {
                val hooks = first as WebJSHooks
                val titleModel = hooks.hostFragment.getPrimaryTitle().model
                val headerButtonData = second as JSHeaderButtonData
                // When both updates are present, the text button is set first and then removed by
                // the icon branch, so the icon wins.
                if (headerButtonData.hasTextUpdate()) {
                    titleModel.removePrimaryRightItem()
                    titleModel.setPrimaryRightTextButton(headerButtonData.text!!, WebHookCallback(hooks, 5))
                }
                if (headerButtonData.hasIconUpdate()) {
                    titleModel.removePrimaryRightItem()
                    titleModel.setPrimaryRightIcon(headerButtonData.getIconResource(), WebHookCallback(hooks, 6))
                }
                // Re-applies the model's current enabled state to the newly created right item.
                titleModel.togglePrimaryRightEnabled(titleModel.isEnabled())
                titleModel.markDirty()
                Unit
            }
            8 -> {
                val data = first as JSReturnToAppData
                val hooks = second as WebJSHooks
                // Checks run in a fixed order: empty, then link, then data. Anything matching none
                // of them still navigates back, but logs a warning.
                if (data.isEmpty) {
                    Timber.d("Navigating Back...")
                    hooks.hostFragment.exitBack()
                } else if (data.isLink) {
                    Timber.d("Navigating Forward with Deep Link...")
                    hooks.hostFragment.exitForward(data.asLink())
                } else if (data.isData) {
                    Timber.d("Navigating Back with Result Payload...")
                    hooks.hostFragment.exitBack(data.asDataJson())
                } else {
                    Timber.w("Unknown Return To App Directive. Navigating Back...")
                    hooks.hostFragment.exitBack()
                }
                Unit
            }
            9 -> {
                val hooks = second as WebJSHooks
                // Both menu callbacks wrap the same hooks instance, with different selector
                // values.
                DialogUtil.showMultiItemMenuDialog(
                    first as JSMultiItemMenuData,
                    WebHookCallback(hooks, 2),
                    WebHookMenuCallback(hooks, 1)
                )
                Unit
            }
            10 -> {
                DialogUtil.showConfirmationDialog(first as JSConfirmDialogData, WebHookCallback(second as WebJSHooks, 1))
                Unit
            }
            11 -> {
                val model = first as ExternalProfilePhotoFragmentModel
                (if (model.getStrategy() is ExternalNetworkCreationPrimeStrategy) model.primeExternalCameraCallback else model.realExternalCameraCallback)
                    .acceptThrows(second as ButtonModel)
                Unit
            }
            12 -> {
                val model = first as ExternalProfilePhotoFragmentModel
                // The flag is true exactly when the strategy is not the prime one.
                model.launchProfilePhotoCamera(
                    model.getStrategy() !is ExternalNetworkCreationPrimeStrategy,
                    ProfilePhotoCallback(model, second as StackedAvatarModel, 4)
                )
                Unit
            }
            13 -> {
                // Network.current() is read when invoke runs, not when the lambda is built. The
                // created fragment is shown and also returned.
                val fragment = SpaceMembersFragment.create(Network.current(), first as SpaceMembersFragment.MemberListType)
                (second as MainContainerFragment).showFragment(fragment)
                fragment
            }
            14 -> {
                val fragment = EventsFragment.create(Network.current(), first as String)
                (second as MainContainerFragment).showFragment(fragment)
                fragment
            }
            15 -> {
                val fragment = first as WebFragment
                // A pending action takes precedence over the supplied MNAction. It runs once and
                // is cleared, so the next invoke falls back to second.
                if (fragment.pendingAction.isNull()) {
                    MNCallback.safeInvoke(second as MNAction)
                } else {
                    fragment.pendingAction?.run()
                    fragment.pendingAction = null
                }
                Unit
            }
            16 -> {
                DeepLinkManager.handleLink(first as String, true, WebLinkCallback(second as WebFragment, 1))
                Unit
            }
            17 -> {
                (first as LiveBroadcastLoadingModel).gone()
                val fragment = second as LiveBroadcastFragment
                fragment.getActivity()?.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                fragment.liveSpeakerAdapter?.updateLocalSpeaker()
                fragment.updateControls()
                fragment.isLocalSpeaker = true
                ToastUtil.showSuccess(R.string.live_now_speaker)
                Unit
            }
            18 -> {
                (first as LiveBroadcastFragment).liveSpeakerAdapter?.setActiveSpeaker((second as AttendeeInfo).attendeeId)
                Unit
            }
            // The branch result is whatever this call returns.
            19 -> ConversationRatingCard.a(first as ConversationRatingCard, second as Context)
            20 -> {
                val data = first as InviteRequestUpdateData
                val status = data.status
                val model = second as BaseInternalOnboardingFragmentModel
                when {
                    // Matching is exact and case-sensitive. Any other status, for example
                    // "Approved", only logs a warning and changes nothing.
                    status == "approved" -> {
                        Timber.d("Invite Request Realtime Update: Approved!")
                        model.onInviteRequestAccepted(data)
                    }
                    status == "rejected" -> {
                        Timber.d("Invite Request Realtime Update: Rejected!")
                        model.onInviteRequestRejected()
                    }
                    else -> {
                        Timber.w("Unexpected Realtime Status for Invite Request: ${data.status}")
                    }
                }
                Unit
            }
            21 -> {
                // The presence payload is forwarded to the captured consumer through
                // MNCallback.safeInvoke.
                MNCallback.safeInvoke(first as MNConsumer<PresenceData>, second as PresenceData)
                Unit
            }
            22 -> {
                // The bundle id comes from InternalOnboarding.paymentInfo at invoke time.
                InternalOnboarding.membershipStatus.refreshMembershipStatus(
                    first as SubscriptionHandler,
                    InternalOnboarding.paymentInfo.bundle.id,
                    MembershipStatusCallback(second as InternalMembershipStatusFragmentModel, 17),
                    StatusHandler(8)
                )
                Unit
            }
            23 -> {
                (first as FeatureSelectionModel).getOnFeatureSelected().invoke((second as FeatureEntry).feature)
                Unit
            }
            24 -> {
                val component = first as DropdownComponent
                // A new adapter is built on every invoke from the dropdown's entries and the root
                // view's context. It is returned, not attached here.
                DropdownComponentAdapter(component, component.rootView.getContext(), (second as DropdownModel).entries)
            }
            25 -> {
                // Each call decrements the shared counter, and the callback fires whenever the
                // result is zero or less. Starting at 3, the third call yields 0 and fires; a
                // fourth would yield -1 and fire again.
                if ((first as AtomicInteger).decrementAndGet() <= 0) {
                    Timber.d("All async operations completed.")
                    MNCallback.safeInvoke(second as CompletionCallback)
                }
                Unit
            }
            26 -> {
                val scope = first as MNSpaceScope
                val state = second as MutableState<Boolean>
                // Membership of the flex space or an explorable space opens the promo space;
                // otherwise the restricted view is shown. Both paths receive the same state.
                if (scope.getUser().isFlexSpaceMember(scope.getSpace().id) || scope.getSpace().isExplorable()) {
                    openPromoSpace(scope, state, PromoCardOptions())
                } else {
                    showRestrictedSpace(scope, state)
                }
                Unit
            }
            else -> {
                (first as YourProfileFragmentModel).updatePerson(second as Person)
                Unit
            }
        }
    }
}
