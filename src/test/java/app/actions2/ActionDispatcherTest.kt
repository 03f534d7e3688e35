/*
 * Exercises ActionDispatcher, which takes a target object and a kind number and, when run, applies
 * that kind's effect to the target. Most tests build the target in the opposite of its expected
 * end state, dispatch one kind, and assert the flag, view, navigation or backend record that kind
 * should change. stateKindsSetTheirTargetsFlags walks twelve target-kind pairs in one loop. The
 * other tests cover kinds whose effects are posted to the looper, sent over the network or shown
 * as screens, and so need idle() or waitFor before checking.
 */
package app.actions2

import app.actions.ActionRunner
import android.media.MediaRecorder
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.searchbar.SearchBarComponent
import com.syrino.android.app.managers.AppSession
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.navigation.bottom.MainFragment
import com.syrino.android.app.navigation.builders.NavigationBuilder
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.FeedOptionData
import com.syrino.android.data.json.UserData
import com.syrino.android.data.models.User
import com.syrino.android.databinding.ViewImageDialogBinding
import com.syrino.android.features.chat.fragments.ChatCallback
import com.syrino.android.features.chat.fragments.ConversationMemberFragment
import com.syrino.android.features.content.shared.ComposerBarModel
import com.syrino.android.features.drawer.pages.SwitcherPageFragment
import com.syrino.android.features.events.screens.RsvpMembersFragment
import com.syrino.android.features.feed.cards.prompt.FeedHost
import com.syrino.android.features.feed.cards.prompt.advertisement.AdvertisementPromptComponent
import com.syrino.android.features.feed.cards.prompt.advertisement.AdvertisementPromptModel
import com.syrino.android.features.feed.screens.FeedQueryFragment
import com.syrino.android.features.feed.screens.PostCommentsAdapter
import com.syrino.android.features.feed.screens.PostFragmentAction
import com.syrino.android.features.invite.screens.LevelDetailFragment
import com.syrino.android.features.live.components.LiveBroadcastMediaSetupComposite
import com.syrino.android.features.live.models.MicrophoneMeter
import com.syrino.android.features.onboarding.external.screens.ExternalOnboardingStepFragment
import com.syrino.android.features.onboarding.external.screens.user.profile.ExternalAccountManagementFragmentModel
import com.syrino.android.features.onboarding.external.screens.user.questions.ExternalAlertPendingApprovalOnlyFragmentModel
import com.syrino.android.features.onboarding.external.screens.user.questions.ExternalPrivateScreeningQuestionsFragmentModel
import com.syrino.android.features.onboarding.external.strategy.ExternalNoOpStrategy
import com.syrino.android.features.onboarding.external.strategy.subprime.ExternalPlanSelectionSubPrimeStrategy
import com.syrino.android.features.web3.components.WalletListItemModel
import com.syrino.android.features.web3.components.WalletsListComposite
import com.syrino.android.features.web3.components.WalletsListModel
import com.syrino.android.features.web3.screens.ExternalWalletConfirmationFragment
import com.syrino.android.features.webui.screens.WebFragment
import com.syrino.android.features.welcomechecklist.components.WelcomeDetailComponent
import com.syrino.android.features.welcomechecklist.components.WelcomeDetailModel
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.dialogText
import com.syrino.android.testing.idle
import com.syrino.android.testing.top
import com.syrino.android.testing.waitFor
import com.syrino.android.ui.components.AvatarBarModel
import com.syrino.android.ui.components.CheckBoxComponent
import com.syrino.android.ui.dialogs.DialogAction
import com.syrino.android.ui.dialogs.LoadingDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowPopupMenu
import java.util.concurrent.TimeUnit

class ActionDispatcherTest : AppTest() {
    @Test
    fun kind0SkipsOneActionWhenFlagged() {
        var runs = 0
        // skipNextAction is a one-shot flag: the first kind-0 dispatch consumes it without running
        // the action, and the second runs it, so runs goes from 0 to 1.
        val bar = SearchBarComponent().apply { action = MNAction { runs++ }; skipNextAction = true }
        ActionDispatcher(bar, 0).run()
        assertEquals(0, runs)
        ActionDispatcher(bar, 0).run()
        assertEquals(1, runs)
    }

    @Test
    fun stateKindsSetTheirTargetsFlags() {
        app.startMainActivity()
        // Two separate busy switchers are used because one is dispatched directly with kind 2 and
        // the other only through the wrapped dispatcher under kind 13.
        val switcher = SwitcherPageFragment().apply { isBusy = true }
        val refreshed = SwitcherPageFragment().apply { isBusy = true }
        val wallets = WalletsListComposite(WalletsListModel()).apply { textComponent.model.markBusy(true) }
        val wallet = WalletListItemModel()
        val members = ConversationMemberFragment().apply { (avatarBar.model as AvatarBarModel).toggleGone(true) }
        val media = LiveBroadcastMediaSetupComposite(View(MBApplication.instance))
        val composer = ComposerBarModel()
        val ad = AdvertisementPromptComponent(AdvertisementPromptModel(FeedHost().apply { toggleHostScrollIntercept(false) }))
        val image = ViewImageDialogBinding.inflate(LayoutInflater.from(MBApplication.instance), null, false)
        val welcome = WelcomeDetailComponent()
        var changes = 0
        // The observer counts onChanged calls, so kind 15 must notify a full data change exactly
        // once for changes to reach 1.
        val comments = PostCommentsAdapter(mutableListOf("a")).apply {
            registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() { override fun onChanged() { changes++ } })
        }
        // answers holds a stale "Old?" entry that is not among the screening questions; kind 26 is
        // expected to drop it, keep only "Why?", and enable submit.
        val screening = ExternalPrivateScreeningQuestionsFragmentModel(ExternalNoOpStrategy(), listOf("Why?")).apply { answers["Why?"] = "Because"; answers["Old?"] = "Yes" }
        val cases = listOf<Triple<Any, Int, () -> Boolean>>(
            Triple(switcher, 2, { !switcher.isBusy }),
            Triple(wallets, 3, { !wallets.textComponent.model.isBusy }),
            Triple(wallet, 4, { !wallet.isBusy }),
            Triple(media, 7, { media.labelComponent.model.text == R.string.live_media_setup_ready && media.rowComponent.rightComponent === media.trailingComponent.value }),
            Triple(members, 9, { !(members.avatarBar.model as AvatarBarModel).isGone }),
            Triple(ActionDispatcher(refreshed, 2), 13, { !refreshed.isBusy }),
            Triple(composer, 14, { !composer.isBusy }),
            Triple(comments, 15, { changes == 1 }),
            Triple(image, 18, { image.spinner.visibility == View.GONE }),
            Triple(ad, 22, { ad.model.feedHost.isHostScrollIntercept }),
            Triple(screening, 26, { screening.answers.keys == setOf("Why?") && screening.isSubmitEnabled }),
            Triple(welcome, 99, { (welcome.model as WelcomeDetailModel).isGone && !User.current().shouldShowWelcomeChecklistDetail }),
        )
        for ((target, kind, done) in cases) {
            ActionDispatcher(target, kind).run()
            // done is evaluated right after run with no idle(), so each of these kinds must apply
            // its change synchronously.
            assertTrue("kind $kind", done())
        }
    }

    @Test
    fun kind1SignsInAgainFromTheUiThread() {
        app.startMainActivity()
        val model = com.syrino.android.features.onboarding.external.screens.forgotpassword.ExternalAlertPasswordSentFragmentModel(
            object : com.syrino.android.presenters.utils.SubscriptionHandler {}, ExternalNoOpStrategy(), "Sign in")
        ActionDispatcher(model, 1).run()
        // run only posts the sign-in work to the main thread: the model stays enabled until idle()
        // drains the looper, and is disabled after.
        assertTrue(model.isEnabled)
        idle()
        assertFalse(model.isEnabled)
    }

    @Test
    fun kind5SendsTheReferralEvent() {
        app.startMainActivity()
        ActionDispatcher(LevelDetailFragment.create(42), 5).run()
        // The event is sent asynchronously, so the test waits for the backend to record it before
        // reading the first array entry.
        waitFor("the event") { app.backend.get("/analytics/events") != null }
        val event = app.backend.get("/analytics/events")!!.asJsonArray[0].asJsonObject
        // object_id carries the level id passed to LevelDetailFragment.create, and network_id the
        // current member's network.
        assertEquals("42", event["object_id"].asString)
        assertEquals(7, event["network_id"].asInt)
    }

    @Test
    fun kind6ExportsTheRsvpListFromTheMoreMenu() {
        app.startMainActivity()
        val fragment = RsvpMembersFragment.create(3).apply { show() }
        idle()
        ActionDispatcher(fragment, 6).run()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // Kind 6 only opens the more menu; the export starts when its first item is chosen, which
        // sets the fragment's requestId.
        menu.menu.performIdentifierAction(menu.menu.getItem(0).itemId, 0)
        waitFor("the request id") { fragment.requestId != null }
        // The export record is keyed by that requestId, and its response field is expected to be
        // "YES".
        assertEquals("YES", app.backend.get("/rsvp_exports/${fragment.requestId}")!!.asJsonObject["response"].asString)
    }

    @Test
    fun wrappedKindsRunTheirAction() {
        var runs = 0
        val dialogAction = object : DialogAction { override fun runThrows() { runs++ } }
        // Each of kinds 10, 11, 16 and 17 unwraps a different action type and invokes it once, so
        // four dispatches give four runs.
        listOf(10 to ActionRunner(MNConsumer<Any> { runs++ }, null, false, 2), 11 to ChatCallback { runs++ }, 16 to PostFragmentAction { runs++ }, 17 to dialogAction).forEach { (kind, action) ->
            ActionDispatcher(action, kind).run()
        }
        assertEquals(4, runs)
    }

    @Test
    fun kind12BuildsTheFeedFilterAndSortSections() {
        app.startMainActivity()
        val space = OwnableSpace(5).apply {
            feedFeature.feedFilters = listOf(FeedOptionData(1, "Posts"), FeedOptionData(2, "Events"))
            feedFeature.feedSorts = listOf(FeedOptionData(10, "New"), FeedOptionData(11, "Top"))
        }
        // Worked example: the space offers filters 1 and 2, while the query holds 2 and 9. Id 9
        // has no matching filter and is dropped, leaving {2}, which checks Events but not Posts.
        // Sort 11 matches "Top" and is kept.
        val fragment = FeedQueryFragment(space).apply { feedQuery.filterIds += setOf(2L, 9L); feedQuery.sortId = 11 }
        ActionDispatcher(fragment, 12).run()
        // Header, divider and one box a filter; the space owner gets no network intro.
        assertEquals(4, fragment.filterSection.children.size)
        assertEquals(listOf(false, true), fragment.filterSection.children.filterIsInstance<CheckBoxComponent>().map { it.model.isChecked })
        assertEquals(setOf(2L), fragment.feedQuery.filterIds)
        assertEquals("Top", (fragment.sortGroup!!.selectedCheckbox.model.dataTag as FeedOptionData).name)
        assertEquals(11L, fragment.feedQuery.sortId)
        // A network without sorts gets the error instead.
        ActionDispatcher(FeedQueryFragment(Network.current()), 12).run()
        assertEquals(MBApplication.instance.getString(R.string.feed_filters_sorts_empty_error), dialogText())
    }

    @Test
    fun kind19ShowsTheDialog() {
        app.startMainActivity()
        val dialog = DialogFragment()
        // The dialog is added asynchronously, so isAdded is checked only after idle().
        ActionDispatcher(dialog, 19).run()
        idle()
        assertTrue(dialog.isAdded)
    }

    @Test
    fun kind20ReportsTheMicrophoneLevelUntilItStops() {
        val levels = mutableListOf<Double>()
        // The recorder reports a fixed amplitude of 1000, so every reading the meter takes has the
        // same value.
        val recorder = object : MediaRecorder() { override fun getMaxAmplitude() = 1000 }
        val meter = MicrophoneMeter { levels += it }
        meter.start(recorder)
        // Advancing 200 ms of main-looper time yields exactly two readings; after stop(), a
        // further 400 ms must add none.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        assertEquals(listOf(60.0, 60.0), levels)
        meter.stop()
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS)
        assertEquals(2, levels.size)
    }

    @Test
    fun kind21RerendersThePage() {
        app.startMainActivity()
        val main = top() as MainFragment
        // The view is captured before dispatch; kind 21 must rebuild the current page so that its
        // view is a new instance.
        val v = main.currentPage().view
        ActionDispatcher(main, 21).run()
        assertFalse(v === main.currentPage().view)
    }

    @Test
    fun onboardingKindsMoveTheFlow() {
        app.startMainActivity()
        // Kind 8 from the wallet confirmation step is expected to open the plan selection step.
        ActionDispatcher(ExternalWalletConfirmationFragment(ExternalNoOpStrategy()), 8).run()
        idle()
        assertEquals(R.string.onboarding_plan_selection, (top() as ExternalOnboardingStepFragment).title)
        val screens = MBApplication.mainActivity.supportFragmentManager
        // The back stack size is recorded so kind 25 can be checked to push one screen and kind 23
        // to pop back to this size.
        val shown = screens.backStackEntryCount
        val strategy = ExternalPlanSelectionSubPrimeStrategy()
        ActionDispatcher(ExternalAlertPendingApprovalOnlyFragmentModel(strategy), 25).run()
        idle()
        assertEquals(shown + 1, screens.backStackEntryCount)
        // The action button starts busy; kind 23 must clear that as well as going back.
        val account = ExternalAccountManagementFragmentModel(strategy).apply { actionButton.markBusy() }
        ActionDispatcher(account, 23).run()
        idle()
        assertFalse(account.actionButton.isBusy)
        assertEquals(shown, screens.backStackEntryCount)
    }

    @Test
    fun kind24OpensTheGreetingPopupUrl() {
        val activity = app.startMainActivity()
        // The greeting URL is set on the session user, and kind 24 on that user must launch an
        // intent whose data is exactly that URL.
        AppSession.user = User(UserData(1, "Test Member", 7, greetingPopupUrl = "https://example.org/hello"))
        ActionDispatcher(User.current(), 24).run()
        assertEquals("https://example.org/hello", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun kind27AllowsBackAndGoesBack() {
        app.startMainActivity()
        val web = WebFragment().apply { show() }
        idle()
        // Kind 27 allows back navigation on the web screen and then goes back, so the WebFragment
        // leaves the top.
        ActionDispatcher(web, 27).run()
        idle()
        assertTrue(web.isBackAllowed)
        assertFalse(top() is WebFragment)
    }

    @Test
    fun kind28RunsTheActionAndClosesItsLoading() {
        app.startMainActivity()
        var runs = 0
        LoadingDialog.showDark()
        // showLoading makes kind 28 dismiss the loading dialog opened above; runs is checked
        // without idle(), so the action runs synchronously.
        ActionDispatcher(NavigationBuilder().apply { action = MNAction { runs++ }; showLoading = true }, 28).run()
        assertEquals(1, runs)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
