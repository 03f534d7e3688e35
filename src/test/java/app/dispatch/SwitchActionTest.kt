package app.dispatch

import androidx.compose.runtime.mutableStateListOf
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.callbacks.MNDebouncer
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.component.searchbar.SearchBarModel
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.spaces.features.BaseFeedImpl
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.data.json.*
import com.syrino.android.data.models.Event
import com.syrino.android.data.models.EventPost
import com.syrino.android.features.aboutmegenerator.screens.AboutMeSuggestionFragment
import com.syrino.android.features.content.polls.models.json.body.ChoiceBodyData
import com.syrino.android.features.course.screens.TableOfContentsFragment
import com.syrino.android.features.detail.comments.components.CommentComponent
import com.syrino.android.features.detail.comments.components.CommentModel
import com.syrino.android.features.events.screens.RsvpMembersList
import com.syrino.android.features.feed.components.coursework.CourseItemCard
import com.syrino.android.features.feed.components.events.EventInfoComposite
import com.syrino.android.features.feed.components.polls.*
import com.syrino.android.features.feed.models.EventCard
import com.syrino.android.features.feed.models.Feed
import com.syrino.android.features.flexspaces.data.pusher.UserJoinedSpaceEventData
import com.syrino.android.features.flexspaces.fragments.FlexSpaceFragment
import com.syrino.android.features.flexspaces.presenters.network.pusher.events.FlexSpacePusherEventListener
import com.syrino.android.features.indicators.data.NewCourseworkEventData
import com.syrino.android.features.indicators.presenters.network.pusher.events.CoursesPusherEventListener
import com.syrino.android.features.invite.adapters.models.Contact
import com.syrino.android.features.invite.screens.InviteContactsFragment
import com.syrino.android.features.media.progress.ProgressBarModel
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingFooterModel
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.screens.ExternalNetworkCategoryFragment
import com.syrino.android.features.onboarding.external.screens.ExternalNetworkNameFragmentModel
import com.syrino.android.features.onboarding.external.screens.authentication.signin.ExternalSignInFragmentModel
import com.syrino.android.features.onboarding.external.screens.authentication.signup.ExternalSignUpFragmentModel
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy
import com.syrino.android.features.payments.screens.ExpiredSubscriptionPopup
import com.syrino.android.features.quiz.screens.QuizFragment
import com.syrino.android.features.quiz.viewmodel.QuizViewModel
import com.syrino.android.features.search.viewmodel.SearchFragmentModel
import com.syrino.android.features.settings.fragments.StrictPrivacyPopup
import com.syrino.android.features.web3.screens.ExternalWalletConfirmationModel
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.testing.AppRule
import com.syrino.android.testing.idle
import com.syrino.android.testing.waitFor
import com.syrino.android.ui.compose.components.avatar.stack.*
import com.syrino.android.ui.fragments.MBFragment
import debounce.DebouncerRunnable
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SwitchActionTest {
    @get:Rule val app = AppRule()
    private var ran = 0
    private val action = MNAction { ran++ }
    private val busy get() = ButtonModel().apply { markBusy() }
    private fun strategy(screen: MBFragment) = object : BaseExternalStrategy({ screen }) {}

    @Test
    fun modelKindsChangeTheirModels() {
        app.startMainActivity()
        val now = System.currentTimeMillis()
        val about = AboutMeSuggestionFragment().apply { isBusy = true }; val button = busy
        val poll = PollModel().apply { isBusy = true }
        val card = EventCard(PostData(9, "event"), Event(1, false, 0)).also { Feed.storeCard(it, true) }
        val avatars = mutableStateListOf<AvatarStackItem>()
        val debouncer = MNDebouncer(100); var release: DebouncerRunnable? = null
        val progress = ProgressBarModel()
        val comment = CommentComponent(RuntimeEnvironment.getApplication()).apply { model = CommentModel(CommentData(1, now - 5000, now + 5000)) }
        val signUp = ExternalSignUpFragmentModel().apply { inputValue = "ada@garden.club" }
        val search = SearchFragmentModel().apply { spaceId = 3 }
        val privacy = StrictPrivacyPopup().apply { isProcessing = true; setCanNavigate(false) }; val accept = busy
        val invite = InviteContactsFragment(listOf(Contact("Ada", "555"), Contact("Bob", "777")))
        val space = FlexSpace(5); val courses = CoursesPusherEventListener(MainScope())
        var got: Any? = null
        val table = listOf(
            SwitchAction(about, button, 1) to { !about.isBusy && !button.isBusy },
            SwitchAction(PollComposite(PollComponent(poll)), ChoiceBodyData(4), 4) to { poll.votedChoiceId == 4L && !poll.isBusy },
            SwitchAction(card, action, 5) to { card.id !in Feed.cards && ran == 1 },
            SwitchAction(avatars, AvatarStackModel(listOf(AvatarStackItem("a.png"))), 7) to { avatars.toList() == listOf(AvatarStackItem("a.png", true)) },
            SwitchAction(FlexSpacePusherEventListener(space, MainScope()), UserJoinedSpaceEventData(5, 1), 9) to { idle(); space.isMember },
            SwitchAction(debouncer, { r: DebouncerRunnable -> release = r }, 13) to { debouncer.isLocked.also { release!!.run() } && !debouncer.isLocked },
            SwitchAction(debouncer, { ran++; Unit }, 14) to { ran == 2 && !debouncer.isLocked },
            SwitchAction(progress, comment, 15) to { progress.progress in 49..51 },
            SwitchAction(signUp, action, 17) to { ExternalOnboarding.userCredentials.email == "ada@garden.club" && ran == 3 },
            SwitchAction(SearchBarModel(), search, 18) to { search.filterAndSortBadgeListModel.items == listOf("3") && search.resultsListModel.isDirty },
            SwitchAction(accept, privacy, 20) to { !accept.isBusy && !privacy.isProcessing && privacy.isNavigable },
            SwitchAction(courses, NewCourseworkEventData(5, 2), 21) to { idle(); courses.newCoursework[5L] == 1 },
            SwitchAction(invite, SearchBarModel().apply { searchTerm = "AD" }, 23) to { invite.inviteContactsListAdapter.itemCount == 1 },
            SwitchAction(MNConsumer<Any?> { got = it }, space, 25) to { got === space },
        )
        table.forEachIndexed { i, (kind, done) -> kind.run(); assertTrue("row $i", done()) }
    }

    @Test
    fun requestKindsReachTheBackend() {
        app.startMainActivity()
        app.backend.put("/events/4/pass", """{"externalEventLink": ""}""")
        app.backend.put("/session", "{}")
        app.backend.put("/events/8/instances/2/rsvps", """[{"id": 1, "name": "Ada", "response": "yes"}]""")
        val toc = TableOfContentsFragment.createForSpace(FlexSpace(5).apply { isMember = true })
        val quiz = QuizFragment.create(CourseItemCard(12, emptyList())).apply { show() }
        idle()
        val rsvps = RsvpMembersList.create(8, 0).apply { card = EventCard(PostData(8, "event"), Event(8, true, 2)); instanceConsumer = MNConsumer { ran += it } }
        SwitchAction(EventInfoComposite(EventPost(EventPassData("")).apply { id = 4 }), action, 0).run()
        SwitchAction(toc, action, 3).run()
        SwitchAction(quiz, QuizViewModel().apply { answers[1] = 2 }, 6).run()
        SwitchAction(object : SubscriptionHandler {}, busy, 10).run()
        SwitchAction(rsvps, null, 27).run()
        SwitchAction(BaseFeedImpl(5), listOf(1L, 2L), 28).run()
        waitFor("the requests") {
            listOf("/analytics/events", "/spaces/5/table_of_contents_seen", "/quizzes/12/submissions", "/spaces/5/seen_posts").all { app.backend.get(it) != null } &&
                app.backend.get("/session") == null && rsvps.members.size == 1 && toc.isSeen && ran == 4
        }
    }

    @Test
    fun screenKindsShowTheirScreen() {
        app.startMainActivity()
        val screens = List(3) { MBFragment() }
        val footer = ExternalOnboardingFooterModel().apply { nextButton.markBusy() }
        val space = FlexSpaceFragment.create(5).apply { show() }; val join = busy
        val categories = ExternalNetworkCategoryFragment().apply { show() }
        idle()
        assertTrue(categories.recyclerComponent.recycler.adapter!!.itemCount == 1)
        SwitchAction(space, join, 8).run()
        assertTrue(space.spaceHeader.model.isDirty && !join.isVisible && ShadowToast.getTextOfLatestToast() == "Done")
        SwitchAction(footer, ExternalNetworkNameFragmentModel(strategy(screens[0])), 12).run()
        idle()
        assertTrue(!footer.nextButton.isBusy && FragmentNavigator.getCurrentFragment() === screens[0])
        SwitchAction(ExternalWalletConfirmationModel(strategy(screens[1])), action, 29).run()
        idle()
        assertTrue(ran == 1 && FragmentNavigator.getCurrentFragment() === screens[1])
        SwitchAction(FlexSpace(5), action, 22).run()
        idle()
        assertTrue(ran == 2 && FragmentNavigator.getCurrentFragment() is ExpiredSubscriptionPopup)
        val signIn = ExternalSignInFragmentModel().apply { emailInputModel.inputText.value = "bo@garden.club" }
        SwitchAction(signIn, object : SubscriptionHandler {}, 16).run()
        idle()
        assertTrue(ExternalOnboarding.userCredentials.email == "bo@garden.club" && FragmentNavigator.getCurrentFragment() !is ExpiredSubscriptionPopup)
        val toc = TableOfContentsFragment.createForSpace(FlexSpace(6))
        app.backend.put("/spaces/6/table_of_contents", """{"items": [1, 2]}""")
        SwitchAction(toc, null, 2).run()
        waitFor("the contents") { toc.isContentShown && toc.contents.size == 2 }
    }
}
