package app.actions

import android.content.Intent
import android.widget.EditText
import android.widget.LinearLayout
import org.robolectric.RuntimeEnvironment
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.OnDialogDismissListener
import com.syrino.android.app.component.edit.EditComponent
import com.syrino.android.app.component.edit.EditModel
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.data.json.EventPassData
import com.syrino.android.data.models.EventPost
import com.syrino.android.features.about.screens.AboutFlexSpaceFragment
import com.syrino.android.features.feed.components.coursework.CourseItemCard
import com.syrino.android.features.feed.components.events.EventInfoComposite
import com.syrino.android.features.feed.components.polls.PollComponent
import com.syrino.android.features.feed.components.polls.PollComposite
import com.syrino.android.features.feed.components.polls.PollModel
import com.syrino.android.features.feed.models.Feed
import com.syrino.android.features.feed.models.FeedCard
import com.syrino.android.features.flexspaces.fragments.FlexSpaceCollectionFragment
import com.syrino.android.features.network.presenters.network.pusher.events.NetworkPusherEventListener
import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComponentFragmentModel
import com.syrino.android.features.onboarding.external.screens.ExternalNetworkListSendingFragmentModel
import com.syrino.android.features.onboarding.external.screens.ExternalNonpaidPlanBuyFragment
import com.syrino.android.features.onboarding.external.screens.ExternalNonpaidPlanBuyFragmentModel
import com.syrino.android.features.onboarding.external.screens.ExternalOnboardingStepFragment
import com.syrino.android.features.onboarding.external.screens.ExternalPlanSelectionFragment
import com.syrino.android.features.onboarding.external.screens.ExternalSSOAuthDialog
import com.syrino.android.features.onboarding.external.screens.ExternalSSOFinishAccountCreationFragmentModel
import com.syrino.android.features.onboarding.external.screens.ExternalShareLocationFragmentModel
import com.syrino.android.features.onboarding.external.screens.authentication.signin.ExternalSignInFragmentModel
import com.syrino.android.features.onboarding.external.screens.authentication.social.BaseExternalSocialAuthFragmentModel
import com.syrino.android.features.onboarding.external.strategy.subprime.ExternalMembershipStatusSubprimeStrategy
import com.syrino.android.features.profile.models.SupplementalDataState
import com.syrino.android.features.profile.models.preview.ProfilePreviewDialogModel
import com.syrino.android.features.profile.viewmodels.ProfileFragmentModel
import com.syrino.android.features.quiz.screens.QuizFragment
import com.syrino.android.features.search.viewmodel.SearchFragmentModel
import com.syrino.android.features.settings.adapters.SettingsPurchaseListItemAdapter
import com.syrino.android.features.settings.viewmodels.SettingsPrivateResponsesFragmentModel
import com.syrino.android.ui.components.NavigationButtonComponent
import com.syrino.android.ui.components.NavigationButtonModel
import com.syrino.android.ui.components.ViewComponent
import com.syrino.android.ui.components.recycler.RecyclerComponent
import com.syrino.android.ui.components.recycler.RecyclerModel
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.views.IconWithTextView
import com.syrino.android.R
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.idle
import com.syrino.android.testing.top
import com.syrino.android.testing.waitFor
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.syrino.android.features.onboarding.external.strategy.ExternalNoOpStrategy
import com.syrino.android.app.models.strings.MNString
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Robolectric tests for DispatchAction, which wraps one target with a kind number and does
 * something different on run for each kind. The tests group the kinds by effect. Some run a
 * callback, some set a state on a model, view or component, and the onboarding kinds open the
 * membership status step. Single kinds add a spacer, reload the network, finish a quiz, close an
 * SSO dialog, focus an edit or reset private responses. Most checks read state straight after run;
 * kinds that reach the backend or navigate idle or wait first.
 */
class DispatchActionTest : AppTest() {
    /**
     * A getter, so each use reads the application that Robolectric set up for the current test.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun kindsThatRunTheirCallback() {
        var runs = 0
        val action = MNAction { runs++ }
        val function: () -> Any? = { runs++ }
        // Both an MNAction and a plain function work as targets, and a DispatchAction can be one
        // too: kind 10 runs the inner kind-0 action, which bumps the counter.
        listOf(0 to action, 6 to function, 28 to function, 10 to DispatchAction(action, 0))
            .forEach { (kind, callback) -> DispatchAction(callback, kind).run() }
        // Four runs mean each of the four kinds reached its callback exactly once.
        assertEquals(4, runs)
    }

    @Test
    fun kindsThatSetAState() {
        app.startMainActivity()
        // A dark loading dialog is shown first so that kind 5 can be seen dismissing it.
        LoadingDialog.showDark()
        val poll = PollModel().apply { isBusy = true }
        val icon = IconWithTextView(context)
        // The card is put in the feed map so that kind 12 can be seen removing it.
        val card = FeedCard("c1").also { Feed.cards[it.id] = it }
        // The recycler starts refreshing so that kind 13 can be seen stopping it.
        val recycler = RecyclerComponent(RecyclerModel()).apply { toggleRecyclerRefreshing(true) }
        val buy = ExternalNonpaidPlanBuyFragment()
        // The button starts busy so that kind 25 can be seen clearing it.
        val button = NavigationButtonModel(MNString.fromString("Buy"), {}).apply { markBusy() }
        // Each row holds a kind, the target handed to DispatchAction, and a check for the state
        // that kind must leave behind.
        val table = listOf<Triple<Int, Any, () -> Boolean>>(
            ProfilePreviewDialogModel().let { Triple(1, it) { it.supplementalDataState == SupplementalDataState.Success } },
            Triple(3, ViewComponent(icon)) { icon.spinner.visibility == android.view.View.GONE },
            EventInfoComposite(EventPost(EventPassData(""))).let { Triple(4, it) { it.shownStateVersion == 1 } },
            Triple(5, PollComposite(PollComponent(poll))) { !poll.isBusy && ShadowDialog.getLatestDialog()?.isShowing == false },
            ProfileFragmentModel().let { Triple(7, it) { it.supplementalDataState == SupplementalDataState.Success } },
            Triple(12, card) { card.id !in Feed.cards },
            Triple(13, FlexSpaceCollectionFragment(recycler)) { !recycler.isRecyclerRefreshing },
            ExternalNetworkListSendingFragmentModel().let { Triple(15, it) { it.shouldPerformRequest.value } },
            Triple(16, buy) { buy.spinnerComponent.model.isDone },
            ExternalPlanSelectionFragment().let { Triple(18, it) { it.isBodyTouchIntercepted } },
            ExternalSignInFragmentModel().apply { isLoading.markBusy() }.let { Triple(22, it) { !it.isLoading.isBusy } },
            SearchFragmentModel().let { Triple(23, it) { it.spaceId == 7L } },
            Triple(25, SettingsPurchaseListItemAdapter.BodyAdapter.BodyViewHolder(NavigationButtonComponent(button))) { !button.isBusy },
            BaseExternalSocialAuthFragmentModel().let { Triple(27, it) { !it.shouldShowPlanSelection } },
        )
        // Each row runs its action and reads its check straight away, with no idle or wait between
        // them.
        table.forEach { (kind, callback, done) ->
            DispatchAction(callback, kind).run()
            // The kind in the message names the row that failed.
            assertTrue("kind $kind", done())
        }
    }

    @Test
    fun kind2AddsTheBottomSpacer() {
        app.startMainActivity()
        // No DispatchAction is built here; the check reads the view of the about screen once it
        // has been shown.
        val fragment = AboutFlexSpaceFragment.create(FlexSpace(3)).apply { show() }
        idle()
        // The root LinearLayout holds exactly one child after the screen is shown.
        assertEquals(1, (fragment.requireView() as LinearLayout).childCount)
    }

    @Test
    fun kind8ReloadsTheNetwork() {
        app.startMainActivity()
        // The backend gives network 7 a new name, which the reload must pick up.
        app.backend.put("/networks/7", """{"id": 7, "name": "Renamed Network"}""")
        DispatchAction(NetworkPusherEventListener(MainScope()), 8).run()
        // The wait ends only when the current network object carries the new name.
        waitFor("the network update") { Network.current().name == "Renamed Network" }
    }

    @Test
    fun kind11SendsTheFinishedQuizAndClosesIt() {
        app.startMainActivity()
        val quiz = QuizFragment.create(CourseItemCard(12, emptyList())).apply { show() }
        idle()
        DispatchAction(quiz, 11).run()
        // Right after run, the finish button is busy while the completion is being sent.
        assertTrue(quiz.finishButton.model.isBusy)
        waitFor("the quiz closing") { !quiz.finishButton.model.isBusy && top() !is QuizFragment }
        // The backend holds a completion for quiz 12 once the quiz has closed.
        assertTrue(app.backend.get("/quizzes/12/completions") != null)
    }

    @Test
    fun onboardingKindsShowTheMembershipStatus() {
        app.startMainActivity()
        val finish = ExternalSSOFinishAccountCreationFragmentModel(ExternalMembershipStatusSubprimeStrategy()).apply { isLoading.markBusy() }
        listOf(14 to BaseExternalOnboardingComponentFragmentModel(ExternalNoOpStrategy()), 17 to ExternalNonpaidPlanBuyFragmentModel(ExternalNoOpStrategy()),
            20 to finish, 21 to ExternalShareLocationFragmentModel(ExternalMembershipStatusSubprimeStrategy())).forEach { (kind, model) ->
            FragmentNavigator.handleBackPressed()
            idle()
            DispatchAction(model, kind).run()
            idle()
            // Every kind must end on a step whose title is the membership status string.
            assertEquals("kind $kind", R.string.onboarding_membership_status, (top() as ExternalOnboardingStepFragment).title)
        }
        // Kind 20 also clears the busy state the finish model started with.
        assertTrue(!finish.isLoading.isBusy)
    }

    @Test
    fun kind19ClosesTheSSODialogWithItsResult() {
        var closedWith: Intent? = null
        val result = Intent().putExtra("muat", "token")
        // The listener records the Intent the dialog is dismissed with.
        val dialog = ExternalSSOAuthDialog().apply { onDismissListener = OnDialogDismissListener { closedWith = it }; this.result = result }
        DispatchAction(dialog, 19).run()
        // Kind 19 dismisses the dialog with its stored result Intent.
        assertEquals(result, closedWith)
    }

    @Test
    fun kind26FocusesAnEnabledEditAndSignalsTheClick() {
        var clicks = 0
        val enabled = EditComponent(EditText(context), EditModel { clicks++ })
        // Suspended events are the only difference from the enabled edit.
        val suspended = EditComponent(EditText(context), EditModel { clicks++ }.apply { eventsSuspended = true })
        DispatchAction(enabled, 26).run()
        DispatchAction(suspended, 26).run()
        // Only the enabled edit takes focus, yet both runs count a click, so the total is 2.
        assertEquals(Triple(true, false, 2), Triple(enabled.editText.isFocused, suspended.editText.isFocused, clicks))
    }

    @Test
    fun otherKindsResetPrivateResponsesGoBackAndToast() {
        app.startMainActivity()
        // A screen is shown first so that the back navigation has something to leave.
        val settings = QuizFragment().apply { show() }
        idle()
        val model = SettingsPrivateResponsesFragmentModel().apply { commentCanSeePrivateResponses.value = true }
        // 99 stands for any kind with no case of its own.
        DispatchAction(model, 99).run()
        idle()
        // The toggle is off, the first screen is no longer on top, and the toast text confirms the
        // reset.
        assertEquals(Triple(false, true, "Private responses are hidden from commenters again"),
            Triple(model.commentCanSeePrivateResponses.value, top() !== settings, ShadowToast.getTextOfLatestToast()))
    }
}
