/*
 * Drives SwitchAction, which takes two objects and an integer kind, across its kinds, along with
 * pusher listeners and screens that reach the same code paths. Each test starts the main activity
 * and seeds the test backend. Most tests then pass rows to walk, which runs them in order, so a
 * row may rely on state left by earlier rows, such as the shared ran counter.
 */
package app.dispatch

import com.syrino.android.app.callbacks.*
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.component.searchbar.SearchBarModel
import com.syrino.android.app.models.spaces.api.*
import com.syrino.android.app.models.spaces.features.BaseFeedImpl
import com.syrino.android.data.json.*
import com.syrino.android.data.models.*
import com.syrino.android.data.json.chat.ConversationData
import com.syrino.android.features.chat.data.*
import com.syrino.android.features.feed.models.*
import com.syrino.android.features.content.shared.data.Comment
import com.syrino.android.features.aboutmegenerator.screens.AboutMeSuggestionFragment
import com.syrino.android.features.course.screens.TableOfContentsFragment
import com.syrino.android.features.detail.comments.components.*
import com.syrino.android.features.feed.components.events.EventInfoComposite
import com.syrino.android.features.feed.components.polls.*
import com.syrino.android.features.content.polls.models.json.body.ChoiceBodyData
import com.syrino.android.features.feed.components.coursework.*
import com.syrino.android.features.quiz.screens.QuizFragment
import com.syrino.android.features.quiz.viewmodel.QuizViewModel
import com.syrino.android.features.search.viewmodel.SearchFragmentModel
import com.syrino.android.features.onboarding.external.screens.authentication.signin.*
import com.syrino.android.features.onboarding.external.screens.forgotpassword.*
import com.syrino.android.features.flexspaces.data.pusher.UserJoinedSpaceEventData
import com.syrino.android.features.flexspaces.fragments.FlexSpaceFragment
import com.syrino.android.features.flexspaces.presenters.network.pusher.events.FlexSpacePusherEventListener
import com.syrino.android.features.invite.adapters.models.Contact
import com.syrino.android.features.invite.screens.InviteContactsFragment
import com.syrino.android.features.events.screens.RsvpMembersList
import com.syrino.android.features.indicators.data.NewCourseworkEventData
import com.syrino.android.features.indicators.presenters.network.pusher.events.CoursesPusherEventListener
import com.syrino.android.features.live.models.LiveSpace
import com.syrino.android.features.onboarding.external.models.*
import com.syrino.android.features.onboarding.external.screens.authentication.signup.*
import com.syrino.android.features.settings.fragments.StrictPrivacyPopup
import androidx.compose.runtime.mutableStateListOf
import com.syrino.android.ui.compose.components.avatar.stack.*
import com.syrino.android.features.media.progress.ProgressBarModel
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingFooterModel
import com.syrino.android.features.onboarding.external.screens.*
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy
import com.syrino.android.features.payments.screens.ExpiredSubscriptionPopup
import com.syrino.android.features.web3.screens.ExternalWalletConfirmationModel
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.testing.*
import com.syrino.android.ui.fragments.MBFragment
import debounce.DebouncerRunnable
import kotlinx.coroutines.MainScope
import org.junit.*
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.shadows.ShadowToast

class SwitchActionTest : AppTest() {
    private var ran = 0
    private val action = MNAction { ran++ }
    /**
     * A SubscriptionHandler with only the interface defaults, passed where a kind takes one; the
     * tests check nothing on it.
     */
    private val h = object : SubscriptionHandler {}
    private fun busy() = ButtonModel().apply { markBusy() }
    /**
     * Builds and runs the action at once; results show only after idling or waiting.
     */
    private fun sa(t: Any?, a: Any?, k: Int) = SwitchAction(t, a, k).run()
    /**
     * Each row is an action and a check: the action runs, the looper is idled, then waitFor polls
     * the check under a label with the row index, so a timeout names the row.
     */
    private fun walk(vararg rows: Pair<() -> Unit, () -> Boolean>) = rows.forEachIndexed { i, (run, ok) -> run(); idle(); waitFor("row $i", ok) }

    @Test
    fun modelKinds() {
        app.startMainActivity()
        val about = AboutMeSuggestionFragment().apply { isBusy = true }; val b = busy()
        val deb = MNDebouncer(100); var release: DebouncerRunnable? = null
        val bar = ProgressBarModel(); val space = FlexSpace(5)
        // A predicted completion time of 1 ms is far in the past, and kind 15 sets the bar to 100
        // from this comment.
        val c = CommentComponent(getApplication()).apply { model = CommentModel(Comment(1, UserData(1, "A", 7)).apply { predictedCompletionTime = 1 }) }
        val invite = InviteContactsFragment(listOf(Contact("Ada", "5"), Contact("Bob", "7")))
        // Kind 1 clears busy on both the fragment and the button. Kind 13 hands the debouncer's
        // release runnable to the lambda and stays locked until it runs; the check reads locked,
        // runs release, then needs it unlocked. Kind 14 runs its lambda once and leaves the
        // debouncer unlocked. The term AD leaves one of the two contacts.
        walk({ sa(about, b, 1) } to { !about.isBusy && !b.isBusy },
            { FlexSpacePusherEventListener(space, MainScope()).onEvent(UserJoinedSpaceEventData(5, 1)) } to { space.isMember },
            { sa(deb, { r: DebouncerRunnable -> release = r }, 13) } to { deb.locked.also { release!!.run() } && !deb.locked },
            { sa(deb, { ran++; Unit }, 14) } to { ran == 1 && !deb.locked },
            { sa(bar, c, 15) } to { bar.progress == 100 },
            { invite.onSearchChanged(SearchBarModel().apply { searchTerm = "AD" }) } to { invite.inviteContactsListAdapter.itemCount == 1 })
    }

    @Test
    fun requestKinds() {
        app.startMainActivity()
        val b = app.backend
        // The pass for event 4 has an empty external link, and a /sessions record exists so that
        // its removal can be seen.
        b.put("/events/4/pass", """{"externalEventLink": ""}""")
        b.put("/sessions", "{}")
        val toc = TableOfContentsFragment.createForSpace(FlexSpace(5).apply { isMember = true })
        // Kind 0 with an empty link runs the action, which makes ran 1.
        sa(EventInfoComposite(EventPost(EventPassData(""), 4)), action, 0)
        toc.close()
        // Kind 10 removes the /sessions record.
        sa(h, busy(), 10)
        // The requests run concurrently, so one wait covers all of them: the analytics post, the
        // seen mark from closing the contents, the session removal and the action's run.
        waitFor("requests") { b.get("/analytics/events") != null && b.get("/spaces/5/table_of_contents_seen") != null && b.get("/sessions") == null && toc.isSeen && ran == 1 }
    }

    @Test
    fun screenKinds() {
        app.startMainActivity()
        // Two distinct screens; st(i) makes a strategy whose screen factory returns s[i], so the
        // top screen shows which strategy was used.
        val s = List(2) { MBFragment() }
        fun st(i: Int) = object : BaseExternalStrategy({ s[i] }) {}
        val space = FlexSpaceFragment.create(5).apply { show() }; val join = busy()
        val cats = ExternalNetworkCategoryFragment().apply { show() }
        app.backend.put("/spaces/6/table_of_contents", """{"items": [1, 2]}""")
        val toc = TableOfContentsFragment.createForSpace(FlexSpace(6))
        // The first row runs nothing and only waits for the category list shown above to load its
        // one item. Kind 8 refreshes the space header, hides the join button and shows a Done
        // toast. Kind 12 shows the first strategy's screen and the wallet confirmation shows the
        // second. Kind 22 runs the action and shows the expired subscription popup. The last row
        // waits inside its check for both contents of space 6 and then reports true.
        walk({} to { cats.recyclerComponent.recycler.adapter!!.itemCount == 1 },
            { sa(space, join, 8) } to { space.spaceHeader.model.isDirty && !join.isVisible && ShadowToast.getTextOfLatestToast() == "Done" },
            { sa(ExternalOnboardingFooterModel(), ExternalNetworkNameFragmentModel(st(0), h), 12) } to { top() === s[0] },
            { ExternalWalletConfirmationModel(st(1)).confirm(action) } to { ran == 1 && top() === s[1] },
            { sa(FlexSpace(5), action, 22) } to { ran == 2 && top() is ExpiredSubscriptionPopup },
            { toc.showContents(null) } to { waitFor("contents") { toc.isContentShown && toc.contents.size == 2 }; true })
    }

    @Test
    fun moreKinds() {
        app.startMainActivity()
        var got: Any? = null; val keep = MNConsumer<Any?> { got = it }
        // Card 4 is stored in the feed first so kind 5 has a card to remove.
        val card = EventCard(PostData(4, "event"), Event(1, false, 2)).also { Feed.storeCard(it, true) }
        val av = mutableStateListOf(AvatarStackItem("x")); val up = ExternalSignUpFragmentModel().apply { inputValue = "e" }
        val b = busy(); val p = StrictPrivacyPopup().apply { isProcessing = true; isNavigable = false }
        val cw = CoursesPusherEventListener(MainScope())
        val rs = RsvpMembersList.create(3, 0).apply { this.card = card; instanceConsumer = keep }
        // Kind 26 must raise ran by two, from 2 to 4, and this hook is a second route to the same
        // counter.
        Conversations.onUpdate = action
        val pm = PollModel().apply { cardModel = PollCard(PostData(3, ""), PollCard.Choices(listOf()), false) }
        val q = QuizFragment.create(CourseItemCard.empty()); val sm = SearchFragmentModel().apply { spaceId = 5 }
        // The number 1 in the response is expected back as the Double 1.0.
        app.backend.put("/spaces/5/search/ab", """{"items": [1]}""")
        // Kind 7 replaces the avatar list with the model's items, each with its flag set. Kind 17
        // copies the input into the stored credentials. Kind 27 sets the instance index to 2 and
        // passes it to the consumer, making ran 5. Kind 18 searches when the bar has a term and,
        // when the term is empty, fills the filter badges with the space id. Kind 16 copies the
        // sign-in email and shows the forgot-password sending screen.
        walk({ sa(card, action, 5) } to { "4" !in Feed.cards && ran == 1 },
            { sa(av, AvatarStackModel(listOf(AvatarStackItem("a"))), 7) } to { av.single() == AvatarStackItem("a", true) },
            { sa(up, action, 17) } to { ExternalOnboarding.userCredentials.email == "e" && ran == 2 },
            { sa(b, p, 20) } to { !b.isBusy && !p.isProcessing && p.isNavigable },
            { cw.onEvent(NewCourseworkEventData(5, 1)) } to { cw.newCoursework[5] == 1 },
            { sa(keep, LiveSpace(false), 24) } to { got is LiveSpace },
            { sa(keep, OwnableSpace.EMPTY, 25) } to { got is OwnableSpace },
            { sa(Conversation(ConversationData()), action, 26) } to { ran == 4 },
            { sa(rs, action, 27) } to { rs.instanceIndex == 2 && got == 2 && ran == 5 },
            { BaseFeedImpl(5).markSeen(listOf(1L)) } to { app.backend.get("/spaces/5/seen_posts") != null },
            { sa(PollComposite(PollComponent(pm)), ChoiceBodyData(), 4) } to { 3L in User.current().answeredPollIds },
            { sa(q, QuizViewModel(), 6) } to { app.backend.get("/quizzes/0/completions") != null && !q.finishButton.model.isBusy },
            { sa(SearchBarModel().apply { searchTerm = "ab" }, sm, 18) } to { sm.resultsListModel.items == listOf(1.0) },
            { sa(SearchBarModel(), sm, 18) } to { sm.filterAndSortBadgeListModel.items == listOf("5") },
            { sa(ExternalSignInFragmentModel().apply { emailInputModel.inputText.value = "a@b.c" }, h, 16) } to { ExternalOnboarding.userCredentials.email == "a@b.c" && top() is ExternalForgotPasswordSendingFragment })
    }
}
