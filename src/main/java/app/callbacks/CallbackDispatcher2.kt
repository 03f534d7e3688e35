/*
 * Runs one of 30 behaviors, chosen by the integer caseId fixed at construction, against a target
 * object captured along with it. Each time a value arrives, the matching branch casts the value
 * and the target to the types that case expects. It then updates a model's state, shows a dialog,
 * starts a network request or launches a coroutine job. Several branches pass control on to other
 * id-numbered handlers (SwitchingConsumer, ErrorStateCallback, SuggestionResultCallback,
 * DelayedFragmentAction), so one event can go through more than one of these dispatchers.
 */
package app.callbacks

import aicompletionjobs.AiChatCompletionItemsJob
import aicompletionjobs.AiChatCompletionJob
import aicompletionjobs.AiChatCompletionYesNoJob
import delayedactions.DelayedFragmentAction
import statecallbacks.ErrorStateCallback
import suggestioncallbacks.SuggestionResultCallback
import suggestionjobs.LoadAboutMeSuggestionJob
import androidx.lifecycle.lifecycleScope
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.component.floatingactionbutton.FloatingActionButtonModel
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.navigation.deeplink.DeepLinkResult
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.EventData
import com.syrino.android.data.json.space.NetworkData
import com.syrino.android.data.models.VideoSource
import com.syrino.android.data.models.query.BundleQueryOptions
import com.syrino.android.data.models.query.MemberQueryOptions
import com.syrino.android.extensions.visible
import com.syrino.android.features.about.screens.AboutFlexSpaceFragment
import com.syrino.android.features.about.screens.AboutNetworkFragment
import com.syrino.android.features.aboutmegenerator.screens.AboutMeSuggestionFragment
import com.syrino.android.features.ai.screens.AiChatCompletionFragment
import com.syrino.android.features.ai.screens.AiChatCompletionItemsFragment
import com.syrino.android.features.ai.screens.AiChatCompletionYesNoFragment
import com.syrino.android.features.content.posts.ContentController
import com.syrino.android.features.course.screens.LockedContentFragment
import com.syrino.android.features.feed.cards.post.course.CourseItemCard
import com.syrino.android.features.feed.models.EventCard
import com.syrino.android.features.feed.models.PollCard
import com.syrino.android.features.feed.shared.FeedComposite
import com.syrino.android.features.flexspaces.fragments.FlexSpaceCollectionFragment
import com.syrino.android.features.invite.screens.InviteFragment
import com.syrino.android.features.media.attachments.MediaAttachmentModel
import com.syrino.android.features.media.attachments.image.ImageAttachment
import com.syrino.android.features.media.video.VideoManager
import com.syrino.android.features.media.video.screens.VideoDialog
import com.syrino.android.features.members.screens.SpaceMembersFragment
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingFooterComponent
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingFooterModel
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy
import com.syrino.android.features.onboarding.external.screens.ExternalAlertNetworkListSentFragmentModel
import com.syrino.android.features.onboarding.external.screens.ExternalNetworkCategoryFragment
import com.syrino.android.features.onboarding.external.screens.ExternalNetworkCategoryFragmentModel
import com.syrino.android.features.onboarding.external.screens.ExternalNetworkListPromptFragment
import com.syrino.android.features.onboarding.external.screens.ExternalNonpaidPlanBuyFragmentModel
import com.syrino.android.features.onboarding.external.screens.ExternalRaiseCurtainFragment
import com.syrino.android.features.onboarding.external.screens.ExternalRaiseCurtainFragmentModel
import com.syrino.android.features.onboarding.external.screens.ExternalShareLocationFragment
import com.syrino.android.features.onboarding.external.screens.ExternalSignBackInFragment
import com.syrino.android.features.onboarding.external.screens.selectnetwork.ExternalAddANetworkModel
import com.syrino.android.features.onboarding.internal.InternalOnboarding
import com.syrino.android.features.profile.models.SimilaritiesState
import com.syrino.android.features.profile.models.SupplementalDataState
import com.syrino.android.features.profile.models.preview.ProfilePreviewDialogModel
import com.syrino.android.features.profile.viewmodels.ProfileFragmentModel
import com.syrino.android.ui.components.CheckboxGroup
import com.syrino.android.ui.components.ImageModel
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.components.LegacyTextModel
import com.syrino.android.ui.components.ProgressButtonComponent
import com.syrino.android.ui.components.headers.DynamicTitleHeaderComponent
import com.syrino.android.ui.dialogs.ViewImageDialog
import com.syrino.android.ui.utils.AnimationHelper
import com.syrino.android.ui.utils.DialogUtil
import kotlinx.coroutines.launch
import timber.log.Timber
import java.io.Serializable

/**
 * Consumer that runs one of several screen callbacks, chosen by [caseId],
 * against the captured [target].
 */
@Suppress("UNUSED_VARIABLE", "UNUSED_PARAMETER")
class CallbackDispatcher2(
   val target: Any,
   val caseId: Int,
) : MNConsumer<Any?>, Serializable {
   /**
    * Every branch casts both the argument and target without checking, so a case id paired with
    * the wrong argument or target type throws ClassCastException. Any id outside 0 to 28,
    * including negatives, falls to the final else branch.
    */
   override fun acceptThrows(value: Any?) {
      // caseId is a val, so each instance keeps the same branch for its whole life, and handling a
      // different event needs a new instance.
      when (caseId) {
         0 -> {
            // The button goes back to idle before the result is checked, so it is reset on both
            // success and failure.
            val result = value as DeepLinkResult
            (target as ProgressButtonComponent).model.markIdle()
            // Only failures get more handling: the error is logged and then shown in a dialog. A
            // success needs nothing more here.
            if (!result.isSuccess) {
               Timber.d("Navigation Failure: %s", result.originalError.message)
               DialogUtil.showError(result.originalError)
            }
         }
         1 -> {
            // invalidate() is passed to showError as its lambda, so when the dialog gets redrawn
            // depends on DialogUtil and not on this branch.
            val errorMessage = value as String; val videoDialog = target as VideoDialog; DialogUtil.showError(errorMessage) { videoDialog.invalidate() }
         }
         2 -> {
            // This replaces any earlier supplemental state. The error is kept together with a
            // follow-up callback numbered 0.
            val networkError = value as CommandError; (target as ProfilePreviewDialogModel).supplementalDataState = SupplementalDataState.Error(networkError, ErrorStateCallback(0))
         }
         3 -> {
            // The incoming value is itself a consumer. The success and failure handlers (wrapper
            // ids 2 and 3) both forward to that same consumer, so the caller gets both outcomes
            // through one callback.
            val callback = value as MNConsumer<Any?>; val fragment = target as AboutFlexSpaceFragment; val options: BundleQueryOptions = BundleQueryOptions().withSpaceIds(fragment.space.id).withFlexSpaceTypes().withInternalBundles().withSupportedGateTypes(InternalOnboarding.getSupportedGateTypes()); NetworkPresenter.getBundles(fragment, options, SwitchingConsumer(2, callback), SwitchingConsumer(3, callback))
         }
         4 -> {
            // Member lookup for the fragment's space uses the fixed arguments 1 and 10, the
            // "hosts_moderators" option and two null arguments. Results go through wrapper ids 6
            // and 7 to the consumer that was passed in.
            val callback = value as MNConsumer<Any?>; val fragment = target as AboutNetworkFragment; NetworkPresenter.getSpaceAllMembers(fragment, fragment.space.id, 1, 10, MemberQueryOptions.create("hosts_moderators"), null, null, SwitchingConsumer(6, callback), SwitchingConsumer(7, callback))
         }
         5 -> {
            // The ImageModel value is ignored. The video starts from the main activity, while case
            // 7 starts it from the fragment.
            val buttonModel = value as ImageModel; VideoManager.launch(MBApplication.mainActivity, target as VideoSource)
         }
         6 -> {
            // The isSubmitting guard drops repeated taps while a request is in flight. Answers are
            // cleared before they are re-collected, so answers from an earlier submission never
            // linger. Each answer component's dataTag must be a String, or the loop throws partway
            // through.
            val buttonModel = value as ButtonModel; val fragment = target as AboutMeSuggestionFragment; if (!fragment.isSubmitting) { fragment.isSubmitting = true; buttonModel.markBusy(); AppUtil.hideKeyboard(fragment.rootView); val resultCallback = SuggestionResultCallback(fragment, buttonModel, 1); fragment.aboutMeQuestions.clearAllAnswers(); for (component in fragment.answerComponents) { fragment.aboutMeQuestions.setAnswer(component.model.dataTag as String, component.model.inputText.get(fragment)) }; fragment.lifecycleScope.launch(block = LoadAboutMeSuggestionJob(fragment, resultCallback)) }
         }
         7 -> {
            // The header value is ignored, and the source is built from the fragment's own
            // content, so the URL that is logged is the one that gets played.
            val videoHeader = value as DynamicTitleHeaderComponent; val fragment = target as LockedContentFragment; Timber.d("Video Link Clicked: %s", fragment.content.headerVideo.url); VideoManager.launch(fragment, VideoSource.createFromHeader(fragment.content.headerVideo))
         }
         8 -> {
            // The clicked text model is not used. Only the poll card decides what gets selected.
            val buttonModel = value as LegacyTextModel; ContentController.selectCard(target as PollCard).go()
         }
         9 -> {
            // The space id is read when the button is tapped, so the invite goes to whichever
            // space is current at that moment.
            val buttonModel = value as FloatingActionButtonModel; InviteFragment.createForSpace((target as SpaceMembersFragment).currentSpace().id).show()
         }
         10 -> {
            // Text that arrives replaces any earlier similarities state with a success state
            // holding that text.
            val text = value as String; (target as ProfileFragmentModel).similaritiesState = SimilaritiesState.Success(text)
         }
         11 -> {
            // toIntOrNull turns text that is not a number into null instead of throwing. For
            // example, "200" gives 200 and "abc" or "" gives null, and the job gets that null as
            // its token count.
            val model = value as LegacyButtonModel; val fragment = target as AiChatCompletionFragment; val systemPrompt = fragment.systemPromptModel.inputText.get(fragment); val userInput = fragment.userInputModel.inputText.get(fragment); val tokenCount = fragment.tokenCountInputModel.inputText.get(fragment).toIntOrNull(); fragment.requestScope.launch(block = AiChatCompletionJob(fragment, systemPrompt, userInput, tokenCount))
         }
         12 -> {
            // The item count falls back to 5 when the field does not hold an integer, so "" gives
            // 5 and "3" gives 3. The token count has no fallback and can still be null.
            val model = value as LegacyButtonModel; val fragment = target as AiChatCompletionItemsFragment; val systemPrompt = fragment.systemPromptModel.inputText.get(fragment); val userInput = fragment.userInputModel.inputText.get(fragment); val itemCount = fragment.itemCountInputModel.inputText.get(fragment).toIntOrNull() ?: 5; val tokenCount = fragment.tokenCountInputModel.inputText.get(fragment).toIntOrNull(); fragment.requestScope.launch(block = AiChatCompletionItemsJob(fragment, systemPrompt, userInput, itemCount, tokenCount))
         }
         13 -> {
            // The yes/no job gets only the two prompt texts and no count fields. Like cases 11 and
            // 12, it runs in the fragment's requestScope, not in lifecycleScope.
            val model = value as LegacyButtonModel; val fragment = target as AiChatCompletionYesNoFragment; val systemPrompt = fragment.systemPromptModel.inputText.get(fragment); val userInput = fragment.userInputModel.inputText.get(fragment); fragment.requestScope.launch(block = AiChatCompletionYesNoJob(fragment, systemPrompt, userInput))
         }
         14 -> {
            // The clicked attachment model is ignored, and the image URL comes from the
            // ImageAttachment target.
            val model = value as MediaAttachmentModel; ViewImageDialog.createUsingUrl((target as ImageAttachment).getImageUrl()).show()
         }
         15 -> {
            // The arriving event data replaces the post held by the card's feed data.
            val data = value as EventData; (target as EventCard).feedData.post = data
         }
         16 -> {
            // The tag is turned into a string with toString, so unlike case 6 a tag that is not a
            // String does not cause a cast failure here.
            val group = value as CheckboxGroup; MNCallback.safeInvoke(target as CallbackDispatcher, group.selectedCheckbox, group.selectedCheckbox.model.dataTag.toString())
         }
         17 -> {
            // The full-screen image uses the course post's main image URL, not anything from the
            // attachment model.
            val model = value as MediaAttachmentModel; ViewImageDialog.createUsingUrl((target as CourseItemCard).post.mainImageUrl).show()
         }
         18 -> {
            // The error's content is not used. The only thing done is to stop the refresh
            // indicator so it does not keep spinning after a failure.
            val networkError = value as CommandError; (target as FeedComposite).recyclerComponent.toggleRecyclerRefreshing(false)
         }
         19 -> {
            // This does the same as case 18, but for the flex space collection's list.
            val networkError = value as CommandError; (target as FlexSpaceCollectionFragment).recyclerComponent.toggleRecyclerRefreshing(false)
         }
         20 -> {
            // When forward is true, the fade setup runs before the layout is made visible, and
            // only then does the fade-in start. When it is false, only a fade-out is started, and
            // this branch does not hide the layout itself.
            val forward = value as Boolean; val footer = target as ExternalOnboardingFooterComponent; if (forward) { AnimationHelper.fadeInSetup(footer.binding.actionButtonLayout); footer.binding.actionButtonLayout.visible(); AnimationHelper.fadeIn(footer.binding.actionButtonLayout) } else { AnimationHelper.fadeOut(footer.binding.actionButtonLayout) }
         }
         21 -> {
            // The button model is not used. Moving forward is left to the model's onboarding
            // strategy.
            val buttonModel = value as ButtonModel; (target as ExternalAlertNetworkListSentFragmentModel).strategy.goForward()
         }
         22 -> {
            // The position is not used. The button label is worked out again from all categories:
            // any selected one gives "next" and none gives "skip". markDirty runs after either
            // change, and when the footer model is null nothing happens.
            val position = value as Int; val fragment = target as ExternalNetworkCategoryFragment; val footerModel = fragment.viewModel.footerModel; if (footerModel != null) { if (fragment.viewModel.categories.any { category -> category.isSelected }) { footerModel.setNextButtonAsNext() } else { footerModel.setNextButtonAsSkip() }; footerModel.markDirty() }
         }
         23 -> {
            // The keyboard is hidden before moving forward, so it is not left open on the next
            // screen.
            val footerModel = value as ExternalOnboardingFooterModel; Timber.d("Next Button Clicked"); AppUtil.hideKeyboard(); (target as ExternalNetworkCategoryFragmentModel).goForward()
         }
         24 -> {
            // Going forward removes the footer. Going back puts it in again at index 0, ahead of
            // any other footer components.
            val forward = value as Boolean; val fragment = target as ExternalNetworkListPromptFragment; if (forward) { fragment.removeFooterComponent(fragment.footerComponent) } else { fragment.addFooterComponent(0, fragment.footerComponent) }
         }
         25 -> {
            // The error is logged and shown first, and then the next button is set back to idle so
            // the user can try again.
            val e = value as CommandError; Timber.e("Continue Onboarding Failed: %s", e.message); DialogUtil.showError(e); (target as ExternalOnboardingFooterModel).markNextButtonIdle()
         }
         26 -> {
            // The refreshed network value is not used. The branch only switches the onboarding
            // flow to the membership status strategy.
            val network = value as NetworkData; Timber.d("Refreshed Network. Redirecting user to Membership Status..."); (target as ExternalNonpaidPlanBuyFragmentModel).beginStrategy(ExternalOnboardingStrategy.MEMBERSHIP_STATUS)
         }
         27 -> {
            // The spinner's transition starts right away, and the delayed action numbered 10 runs
            // after 2000 ms.
            val curtainModel = value as ExternalRaiseCurtainFragmentModel; val fragment = target as ExternalRaiseCurtainFragment; fragment.spinnerComponent.model.transition(); fragment.runWithDelay(DelayedFragmentAction(fragment, 10), 2000L)
         }
         28 -> {
            // The button model is not used. The fragment is passed to the permission check so that
            // it can be used for the request.
            val buttonModel = value as ButtonModel; Timber.d("Requesting Location Permission"); val fragment = target as ExternalShareLocationFragment; fragment.viewModel.checkLocationPermission(fragment)
         }
         else -> {
            // An id outside the numbered cases ends up here as well, so it must also receive an
            // ExternalAddANetworkModel and an ExternalSignBackInFragment target.
            val networkModel = value as ExternalAddANetworkModel; (target as ExternalSignBackInFragment).viewModel.relaunchApp()
         }
      }
   }
}
