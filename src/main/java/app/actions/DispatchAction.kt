/*
 * Runs one deferred callback, chosen by an integer type code, by casting the single stored
 * callback object to the class that branch needs. Most branches take one step: they mark a model
 * idle or busy, set a flag, or invoke a stored action or Kotlin function. A few branches launch
 * coroutines on a scope owned by the callback and return before that work finishes. The caller
 * must pair each type with a callback of the matching class, or the cast in runThrows throws.
 */
package app.actions

import androidx.lifecycle.lifecycleScope

import com.syrino.android.R

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.component.edit.EditComponent
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.features.about.screens.AboutFlexSpaceFragment
import com.syrino.android.features.feed.components.events.EventInfoComposite
import com.syrino.android.features.feed.components.polls.PollComposite
import com.syrino.android.features.feed.models.Feed
import com.syrino.android.features.feed.models.FeedCard
import com.syrino.android.features.flexspaces.fragments.FlexSpaceCollectionFragment
import com.syrino.android.features.network.presenters.network.pusher.events.NetworkPusherEventListener
import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComponentFragmentModel
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy
import com.syrino.android.features.onboarding.external.screens.ExternalNetworkListSendingFragmentModel
import com.syrino.android.features.onboarding.external.screens.ExternalNonpaidPlanBuyFragment
import com.syrino.android.features.onboarding.external.screens.ExternalNonpaidPlanBuyFragmentModel
import com.syrino.android.features.onboarding.external.screens.ExternalPlanSelectionFragment
import com.syrino.android.features.onboarding.external.screens.ExternalSSOAuthDialog
import com.syrino.android.features.onboarding.external.screens.ExternalSSOFinishAccountCreationFragmentModel
import com.syrino.android.features.onboarding.external.screens.ExternalShareLocationFragmentModel
import com.syrino.android.features.onboarding.external.screens.authentication.signin.ExternalSignInFragmentModel
import com.syrino.android.features.onboarding.external.screens.authentication.social.BaseExternalSocialAuthFragmentModel
import com.syrino.android.features.profile.models.SupplementalDataState
import com.syrino.android.features.profile.models.preview.ProfilePreviewDialogModel
import com.syrino.android.features.profile.viewmodels.ProfileFragmentModel
import com.syrino.android.features.quiz.screens.QuizFragment
import com.syrino.android.features.search.viewmodel.SearchFragmentModel
import com.syrino.android.features.settings.adapters.SettingsPurchaseListItemAdapter
import com.syrino.android.features.settings.viewmodels.SettingsPrivateResponsesFragmentModel
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.components.ViewComponent
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.views.IconWithTextView

import java.io.Serializable

import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Types 0 to 28 each have a branch; every other value, negatives included, falls through to the
 * private-responses reset at the end.
 */
class DispatchAction(private val callback: Any,
                     private val type: Int) : MNAction, Serializable {

    override fun runThrows() {
        when (type) {
            // Types 0, 9 and 24 all run the callback as an MNAction.
            0 -> (callback as MNAction).run()
            1 -> (callback as ProfilePreviewDialogModel).supplementalDataState = SupplementalDataState.Success
            2 -> (callback as AboutFlexSpaceFragment).addBottomSpacer()
            // The wrapped view must itself be an IconWithTextView, or the second cast throws.
            3 -> ((callback as ViewComponent).wrappedView as IconWithTextView).hideSpinner()

            // Event
            4 -> {
                (callback as EventInfoComposite).also {
                    // The state change is signalled before the view is repopulated from the model.
                    it.model.signalStateChanged()
                    it.onPopulateView()
                }
            }
            5 -> {
                (callback as PollComposite).pollComponent.model.markIdle()
                // The poll is marked idle first, then the global loading dialog is closed.
                LoadingDialog.close()
            }
            // Unchecked cast to a no-argument function; whatever it returns is discarded.
            6 -> (callback as () -> Any?)()
            7 -> (callback as ProfileFragmentModel).supplementalDataState = SupplementalDataState.Success
            // handleNetworkUpdate runs in the listener's own scope, so this branch returns before
            // the update completes.
            8 -> (callback as NetworkPusherEventListener).also { listener ->
                listener.scope.launch { listener.handleNetworkUpdate() }
            }
            9 -> (callback as MNAction).run()
            // Delegates to another DispatchAction, which re-enters runThrows with that instance's
            // own type.
            10 -> (callback as DispatchAction).run()
            11 -> {
                val fragment = callback as QuizFragment
                Timber.d("Quiz Finished!")
                fragment.finishButton.model.markBusy()
                // The finish button goes busy before completion starts; completeQuiz runs on the
                // fragment's lifecycleScope and is cancelled if the fragment is destroyed first.
                fragment.lifecycleScope.launch { fragment.completeQuiz() }
            }
            12 -> Feed.removeCard(callback as FeedCard)
            13 -> (callback as FlexSpaceCollectionFragment).recyclerComponent.toggleRecyclerRefreshing(false)
            14 -> (callback as BaseExternalOnboardingComponentFragmentModel).beginStrategy(
                ExternalOnboardingStrategy.MEMBERSHIP_STATUS)
            15 -> (callback as ExternalNetworkListSendingFragmentModel).shouldPerformRequest.value = true
            16 -> {
                val fragment = callback as ExternalNonpaidPlanBuyFragment
                fragment.spinnerComponent.model.transition()
            }
            17 -> (callback as ExternalNonpaidPlanBuyFragmentModel).beginStrategy(
                ExternalOnboardingStrategy.MEMBERSHIP_STATUS)
            18 -> (callback as ExternalPlanSelectionFragment).toggleBodyTouchIntercept(true)
            19 -> (callback as ExternalSSOAuthDialog).finishAuth()
            20 -> {
                (callback as ExternalSSOFinishAccountCreationFragmentModel).isLoading.markBusy(false)
                // callback is a stable private val, so the cast on the previous line smart-casts
                // it here. Loading is cleared before the strategy moves forward.
                callback.strategy.goForward()
            }
            21 -> {
                Timber.d("Updated User Location. Continuing Onboarding.")
                (callback as ExternalShareLocationFragmentModel).goForward()
            }
            22 -> (callback as ExternalSignInFragmentModel).isLoading.markIdle()
            // Network.current() is read when the action runs, not when it was created.
            23 -> (callback as SearchFragmentModel).spaceId = Network.current().id
            24 -> (callback as MNAction).run()
            25 -> (callback as SettingsPurchaseListItemAdapter.BodyAdapter.BodyViewHolder)
                .component.model.markIdle()
            26 -> {
                (callback as EditComponent).also {
                    // Focus is requested only while the model's events are not suspended and the
                    // model is enabled; signalClick runs either way.
                    if (!it.model.areEventsSuspended() && it.model.isEnabled) it.onFocusRequested()
                    it.model.signalClick()
                }
            }
            27 -> (callback as BaseExternalSocialAuthFragmentModel).shouldShowPlanSelection = false

            // Settings Autoplay Gifs
            28 -> {
                (callback as () -> Any?)()
                // Logged only if the function above returns without throwing.
                Timber.d("Successfully updated user Gif Autoplay toggle.")
            }

            // Settings (Private Responses)
            else -> {
                (callback as SettingsPrivateResponsesFragmentModel).commentCanSeePrivateResponses.value = false
                // The flag is cleared first, then back navigation runs, then the success toast is
                // shown.
                FragmentNavigator.handleBackPressed()
                ToastUtil.showSuccess(R.string.private_responses_reset)
            }
        }
    }
}
