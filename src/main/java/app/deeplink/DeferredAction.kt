/*
 * Serializable action that holds two untyped values and a numeric method id; when run, it casts
 * them to the types that id expects and performs one small step. The steps include reporting deep
 * link errors, finishing uploads, opening popups or screens, expanding accordions, and updating
 * adapters or counters. Each branch reads only target and argument, so the creator must pair the
 * id with values of the matching types. A mismatch fails with ClassCastException when the action
 * runs, not when it is built. Any id outside 0 to 25 falls through to the pending-asset branch.
 */
package app.deeplink

import accordion.ExpandCallback
import androidx.compose.runtime.MutableState
import androidx.lifecycle.lifecycleScope
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.deeplink.DeepLinkResult
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.app.realtime.events.UserActivityEvent
import com.syrino.android.app.scope.MNSpaceScope
import com.syrino.android.app.utils.RemoteAsset
import com.syrino.android.data.json.FeedUpdateData
import com.syrino.android.data.json.PersonThinData
import com.syrino.android.data.json.PersonTinyData
import com.syrino.android.data.models.Event
import com.syrino.android.data.models.Tag
import com.syrino.android.data.models.query.MemberQueryOptions
import com.syrino.android.extensions.getEstimatedVideoProgressInPercent
import com.syrino.android.features.content.composer.component.ComposerComponentModel
import com.syrino.android.features.content.shared.ComposerBarComponent
import com.syrino.android.features.content.shared.ComposerBarModel
import com.syrino.android.features.content.shared.LegacyPromoCardComponent
import com.syrino.android.features.content.shared.launchPromoAction
import com.syrino.android.features.content.shared.data.BaseDraft
import com.syrino.android.features.content.shared.data.DraftQuickPost
import com.syrino.android.features.events.api.RsvpResponse
import com.syrino.android.features.events.screens.EventMessageAllPopup
import com.syrino.android.features.feed.cards.prompt.profile.base.small.SmallIndividualPromptCard
import com.syrino.android.features.feed.cards.prompt.profile.base.small.complete.SmallCompletePromptView
import com.syrino.android.features.feed.cards.prompt.profile.location.LargeLocationPromptCard
import com.syrino.android.features.feed.components.PostCardComposite
import com.syrino.android.features.feed.components.TagComponent
import com.syrino.android.features.feed.models.EventCard
import com.syrino.android.features.media.attachments.BaseAttachmentModel
import com.syrino.android.features.media.attachments.MediaAttachmentModel
import com.syrino.android.features.media.progress.ProgressBarComponent
import com.syrino.android.features.media.progress.ProgressBarModel
import com.syrino.android.features.members.screens.GeneralMembersListFragment
import com.syrino.android.features.onboarding.internal.screens.user.questions.InternalScreeningQuestionsFragmentModel
import com.syrino.android.features.payments.screens.BaseAboutPlanFragment
import com.syrino.android.features.payments.screens.InternalPlanAboutFragment
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.adapters.holders.ComponentViewHolder
import com.syrino.android.ui.components.AccordionHostComponent
import com.syrino.android.ui.components.ContainerComponent
import com.syrino.android.ui.components.recycler.ComponentAdapter
import com.syrino.android.ui.components.recycler.LegacyComponentAdapter
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.utils.AnimationHelper
import com.syrino.android.ui.utils.ViewHelper
import errorhandlers.ErrorHandler
import eventdelete.DeleteEventAction
import eventexport.EventExportHandler
import feedupdates.FeedUpdateTask
import kotlinx.coroutines.launch
import locationprompt.LocationPromptTask
import memberactions.ActionCallback
import pendingassets.PendingAssetAction
import promo.PromoButtonConfig
import app.promo.SpaceJoinAction
import timber.log.Timber
import java.io.Serializable
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref

class DeferredAction : MNAction, Serializable
{
    // Both values are stored untyped; their meaning depends entirely on methodId.
    val target: Any?
    val argument: Any?
    val methodId: Int

    constructor(target: Any?, argument: Any?, methodId: Int){
        this.target = target
        this.argument = argument
        this.methodId = methodId
    }

    override fun runThrows() {
        when(methodId){
            0 -> {
                val result = DeepLinkResult.endpointError(argument as CommandError)
                MNCallback.safeInvoke(target as MNConsumer<Any?>?, result)
            }

            // target must be a function that accepts a DeepLinkResult; its return value is
            // discarded.
            1 -> (target as (DeepLinkResult) -> Any?).invoke(argument as DeepLinkResult)

            // Upload progress is set to 100 before the follow-up action in argument runs.
            2 ->{
                (target as ComposerComponentModel).uploadProgress.accept(100)
                (argument as MNAction).run()
            }

            3 -> {
                val event = target as UserActivityEvent
                // The task is launched in the event's own coroutine scope, so its lifetime follows
                // that scope rather than the caller's.
                event.scope.launch(block = FeedUpdateTask(event, argument as FeedUpdateData, null))
            }

            4 -> {
                // The keyboard is hidden and the target action runs before the screening model
                // moves forward.
                AppUtil.hideKeyboard()
                (target as MNAction).run()
                (argument as InternalScreeningQuestionsFragmentModel).goForward()
            }

            5 -> {
                val card = target as SmallIndividualPromptCard
                // The card's transition state is cleared before the completed view is filled from
                // that same card.
                card.clearTransitionState(false)
                (argument as SmallCompletePromptView).populateFromPrompt(card)
            }

            6 -> {
                val data: PersonTinyData = target as PersonThinData
                // Only the member id is read from the person data; both callbacks are built with
                // code 28, and the unblacklist request uses the navigator's subscription handler.
                NetworkPresenter.unBlacklistMember(FragmentNavigator.subscriptionHandler, data.id,
                    ActionCallback(28, argument as MNAction), app.dispatch2.ActionConsumer(data, 28))
            }

            7 -> {
                Timber.d("Send Message Selected")
                // The popup receives a one-element list that holds only this response.
                val responses = arrayListOf(argument as RsvpResponse)
                EventMessageAllPopup.create(target as EventCard, rsvpResponses = responses).show()
            }

            // The task runs in the lifecycle scope of the navigator's subscription handler, so it
            // is cancelled when that lifecycle is destroyed.
            8 -> FragmentNavigator.subscriptionHandler.lifecycleScope
                .launch(block = LocationPromptTask(target as LargeLocationPromptCard, argument as MNAction, null))

            9 -> {
                val fragment: BaseAboutPlanFragment = argument as InternalPlanAboutFragment
                // Filter options come from the fragment's presence filter; the member list then
                // opens for the string in target within the fragment's space.
                val options = MemberQueryOptions.create(fragment.presenceFilterID)
                FragmentNavigator.showFragment(
                    GeneralMembersListFragment.forBundleMembersFiltered(target as String, fragment.space.id, options))
            }

            10 -> {
                val component = target as AccordionHostComponent
                // Children are rendered and populated before the container is shown or animated,
                // so they exist when it appears.
                component.renderAndPopulate()
                val expandMode = component.expandMode
                val onExpanded = argument as ExpandCallback
                // Modes 1 and 3 expand with an animation, the rest show the children at once
                if (expandMode != 1 && expandMode != 3) {
                    ViewHelper.showViews(component.childContainer)
                    // Here onExpanded runs at once; in the animated branch it is passed to
                    // expandView instead.
                    MNCallback.safeInvoke(onExpanded)
                } else {
                    AnimationHelper.expandView(component.childContainer, onExpanded)
                }
            }

            11 -> {
                // The dark loading dialog is shown before the export request for the event id is
                // sent through the subscription handler in target.
                LoadingDialog.showDark()
                val event = argument as Event
                val onSuccess = EventExportHandler(event, 6)
                val onError = ErrorHandler(29)
                NetworkPresenter.getEventExportData(target as SubscriptionHandler, event.id, onSuccess, onError)
            }

            // Shared countdown: every run decrements the counter, and the action in argument fires
            // once the count reaches zero. For example, with a count of 3, the third run fires it.
            // Because the test is <= 0, any run after that fires it again.
            12 -> if ((target as AtomicInteger).decrementAndGet() <= 0) {
                Timber.d("All pending data fetched.")
                MNCallback.safeInvoke(argument as MNAction?)
            }

            13 -> {
                // The attachment is rebuilt from the draft, and then the model is marked dirty.
                val model: BaseAttachmentModel =
                    (target as ComposerBarComponent).attachmentComponent.model as MediaAttachmentModel
                model.attachment = (argument as BaseDraft).toAttachment()
                model.markDirty()
            }

            14 -> {
                Timber.d("Asset Uploaded!")
                val draft = (target as ComposerBarModel).draft
                val hasAnyVideo = draft.hasAnyVideo
                val component = argument as ComposerBarComponent
                // With a video and a freshly uploaded image, the image becomes the video
                // thumbnail: on the uploaded video if there is one, otherwise on the existing
                // video. Without an uploaded image, an uploaded video copies its captions flag and
                // shows a processing toast.
                if (hasAnyVideo && draft.hasUploadedImageAsset) {
                    if (draft.hasUploadedVideoAsset) {
                        draft.attachedVideoAsset.thumbnailUrl = draft.newAsset().assetUrl
                        draft.attachedVideoAsset.thumbnailId = draft.newAsset().id
                    } else {
                        draft.existingVideo.thumbnailUrl = draft.newAsset().assetUrl
                        draft.existingVideo.thumbnailId = draft.newAsset().id
                    }
                    draft.notifyAssetChange()
                } else if (draft.hasUploadedVideoAsset) {
                    draft.captionsEnabled = draft.attachedVideoAsset.isCaptionsEnabled
                    ToastUtil.showDefault(component.resolveString(R.string.video_uploaded_processing))
                    draft.notifyAssetChange()
                }
                // The upload progress is hidden in every case; video options are hidden only when
                // the component's own draft has no video.
                component.showUploadProgress(false)
                if (!component.model.draft.hasAnyVideo) {
                    component.showVideoOptions(false)
                }
                component.refreshState()
            }

            // This is the same completion step as method 2, but for a ComposerBarModel.
            15 -> {
                (target as ComposerBarModel).uploadProgress.accept(100)
                (argument as MNAction).run()
            }

            16 -> {
                val promoCard = target as LegacyPromoCardComponent
                // The card's previous action is reset before the join runs; afterwards the model
                // is marked dirty and the same join action is bound to the card.
                promoCard.resetAction()

                val joinAction = argument as SpaceJoinAction
                joinAction.run()

                promoCard.model.markDirty()
                promoCard.bindAction(joinAction)
            }

            17 -> {
                val config = PromoButtonConfig(null, null, null, 15)
                launchPromoAction(target as MNSpaceScope, argument as MutableState<*>, config)
            }

            18 -> {
                Timber.d("Delete Single Event Selected")
                val card = target as EventCard
                // If the event has creatorOnlyRsvp set, the delete action runs directly; otherwise
                // the delete popup opens instead.
                if (card.event.creatorOnlyRsvp) {
                    (argument as DeleteEventAction).run()
                } else {
                    EventMessageAllPopup.createForDelete(card, true).show()
                }
            }

            19 -> {
                val composite = argument as PostCardComposite
                // The estimate is computed from the post's creation time and predicted completion
                // time, then truncated to a whole percent before it is set on the bar.
                val progress = getEstimatedVideoProgressInPercent(composite.postCard.post.createdAt,
                    composite.postCard.post.predictedCompletionTime).toInt()
                (target as ProgressBarModel).setCurrentProgress(progress)
            }

            20 -> (target as ContainerComponent).removeChild(argument as ProgressBarComponent)

            21 -> (target as TagComponent).model.signalTagClick(argument as Tag)

            // The ref's element is read when the action runs, so any write to it between
            // construction and running is what the consumer receives.
            22 -> (target as MNConsumer<Any?>).accept((argument as Ref.ObjectRef<*>).element)

            // adapterPosition is read at run time, so the holder's current position is the one
            // reported as removed.
            23 -> (target as ComponentAdapter).notifyItemRemoved((argument as ComponentViewHolder<*>).adapterPosition)

            24 -> (target as LegacyComponentAdapter<*>).notifyItemRemoved((argument as ComponentViewHolder<*>).adapterPosition)

            25 -> {
                val draft: BaseDraft = target as DraftQuickPost
                // The captions flag is copied from the uploaded video before the follow-up action
                // runs; with no uploaded video, only the action runs.
                if (draft.hasUploadedVideoAsset) {
                    draft.captionsEnabled = draft.attachedVideoAsset.isCaptionsEnabled
                }
                (argument as MNAction).run()
            }

            else -> {
                Timber.d("Pending Asset Uploaded!")
                (target as PendingAssetAction).run()
                // The pending-asset action runs first, and then the image of the draft's new asset
                // is preloaded by its URL.
                RemoteAsset.preloadImage((argument as DraftQuickPost).newAsset().assetUrl)
            }
        }
    }
}
