/*
 * Tests SwitchConsumer, which is built from a target, a second object and a kind number and is
 * then given a value through accept. Table-driven tests pair each consumer with the value to
 * accept and a check. Model kinds update a loader, card or registration from the accepted data;
 * update-then-run kinds copy fields and then run an action; screen kinds push a fragment or start
 * an activity. Other tests cover the choose-plan result, the onboarding email prompt and the feed
 * refresh flag. JUnit builds a new test object per method, so `ran` and `got` start fresh in each
 * test but accumulate across the rows of one table.
 */
package app.callbacks

import app.flexspaces.FeedLoader
import app.polls.CommandAction
import app.results.ResultConsumer
import com.syrino.android.data.models.query.MemberQueryOptions
import com.syrino.android.features.about.screens.AboutFlexSpaceFragment
import com.syrino.android.features.quiz.data.QuizAttemptThinData
import com.syrino.android.app.callbacks.*
import com.syrino.android.app.models.spaces.api.*
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator.showDialog
import androidx.compose.runtime.mutableStateOf
import app.navigation.ActionRunner
import com.syrino.android.features.feed.navigation.PostNavigationBuilder
import com.syrino.android.ui.dialogs.SmallDialog
import com.syrino.android.ui.dialogs.compose.SmallDialogScopeImpl
import com.syrino.android.data.json.*
import com.syrino.android.data.models.*
import com.syrino.android.features.course.components.TableOfContentsDriver
import com.syrino.android.data.constants.TableOfContentsViewingMode.FULL
import com.syrino.android.features.course.data.*
import com.syrino.android.features.course.screens.*
import com.syrino.android.features.detail.components.*
import com.syrino.android.features.feed.components.events.*
import com.syrino.android.features.flexspaces.fragments.*
import com.syrino.android.features.quiz.screens.QuizFragment
import com.syrino.android.ui.views.IconWithTextView
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.network.CommandError
import org.robolectric.Shadows.shadowOf
import com.syrino.android.features.feed.models.*
import com.syrino.android.features.feed.screens.PostDetailFragment
import com.syrino.android.features.onboarding.external.data.ExternalNetworkRegistration
import com.syrino.android.features.webui.WebUiFragment
import com.syrino.android.testing.*
import com.syrino.android.ui.components.*
import kotlinx.coroutines.CompletableDeferred
import org.junit.Assert.assertTrue
import org.junit.*
import kotlin.jvm.internal.Ref
import com.syrino.android.data.models.generic.SimpleIndexablePageableModel
import com.syrino.android.features.feed.shared.FeedComposite
import com.syrino.android.features.gamification.managers.ReceivedGiftsPageableModel
import com.syrino.android.ui.components.recycler.ComponentAdapter
import kotlinx.coroutines.MainScope
import org.robolectric.RuntimeEnvironment
import android.content.Intent
import com.syrino.android.features.course.components.TableOfContentsComposite
import com.syrino.android.features.feed.components.coursework.*
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingFooterModel
import com.syrino.android.features.onboarding.external.models.*
import com.syrino.android.features.onboarding.external.screens.ExternalNetworkListPromptFragmentModel
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.components.recycler.RecyclerModel

class SwitchConsumerTest : AppTest() {
    /**
     * Counts runs of `action`. It is never reset within a test, so later rows in a table expect
     * higher counts.
     */
    private var ran = 0
    /**
     * Holds the last value passed to `keep`.
     */
    private var got: Any? = null
    private val action = MNAction { ran++ }
    private val keep = MNConsumer<Any?> { got = it }

    @Test
    fun modelKinds() {
        val card = ActionCardModel(); val event = EventComposite(); val feed = FeedInstance(5)
        val page = CompletableDeferred<Any?>(); val poll = PollCard(PostData(3, "poll"), PollCard.Choices(listOf()), false)
        val loader = FeedLoader(5); val reg = ExternalNetworkRegistration()
        val cheers = PostCard.CheerLoader(3); val gifts = ReceivedGiftsPageableModel(); val giftPage = CompletableDeferred<Any?>()
        // Each triple is a consumer, the value given to accept, and a check run straight
        // afterwards. Worked example: the logcat row joins entries with a newline after each, so
        // "a" and "b" become "a\nb\n". The action count reaches 1 with the card row and 2 with the
        // poll row. The poll row also requires the poll object to differ from the post. The loader
        // and cheer rows forward their list to keep as well.
        listOf(
            Triple(SwitchConsumer(card, action, 3), card) { card.isBusy && ran == 1 },
            Triple(SwitchConsumer(event, Event(1, false, 2), 6), emptyList<Any>()) { event.shownAvatars.size == 1 && event.instanceIndex == 2 },
            Triple(SwitchConsumer(feed, page, 14), listOf(1)) { feed.items == listOf(1) && page.isCompleted },
            Triple(SwitchConsumer(poll, CommandAction(action), 15), PostData(3, "poll")) { poll.poll !== poll.post && ran == 2 },
            Triple(SwitchConsumer(StringBuilder(), keep, 19), listOf(LogcatEntry("a"), LogcatEntry("b"))) { got == "a\nb\n" },
            Triple(SwitchConsumer(loader, ResultConsumer(keep), 23), ListData(listOf(2))) { loader.items == listOf(2) && got == listOf(2) },
            Triple(SwitchConsumer(cheers, keep, 17), ListData(listOf(4))) { cheers.cheers == listOf(4) && got == listOf(4) },
            Triple(SwitchConsumer(gifts, giftPage, 27), ListData(listOf(6))) { gifts.items == listOf(6) && giftPage.isCompleted },
            Triple(SwitchConsumer(reg, action, 26), OnboardingData(listOf(CategoryData(1, "Garden")))) { reg.categories.single().data.name == "Garden" },
        ).forEachIndexed { i, (c, arg, done) -> c.accept(arg); assertTrue("row $i", done()) }
    }

    @Test
    fun screenKinds() {
        app.startMainActivity()
        // A button with empty texts and no reset action, used only to see its busy flag cleared.
        val button = ProgressButtonComponent(ProgressButtonModel(MNString.EMPTY, MNString.EMPTY, null))
        val course = Course(1, "").apply { currentPostLink = "https://garden.club/lesson" }
        // Kind 1, with a true flag and a driver whose course has a current post link, opens a
        // WebUiFragment and clears the button's busy flag.
        SwitchConsumer(Ref.BooleanRef().apply { element = true }, TableOfContentsDriver(course, TableOfContents(listOf()), FULL), 1).accept(button)
        idle()
        assertTrue(!button.model.isBusy && top() is WebUiFragment)
        val locked = LegacyButtonModel()
        // Kind 11 from a locked content fragment opens the table of contents and clears the legacy
        // button's busy flag.
        SwitchConsumer(LockedContentFragment.newInstance(OwnableSpace.EMPTY), locked, 11).accept(LegacyButtonComponent(locked))
        idle()
        assertTrue(!locked.isBusy && top() is TableOfContentsFragment)
        // Space 40 is not seeded, so loading its contents fails. The fragment must then show an
        // error state whose single body component is not a PlaceholderComponent.
        val toc = TableOfContentsFragment.createForSpace(OwnableSpace(40))
        toc.loadContents(true)
        waitFor("the load error") { toc.isErrorState && toc.bodyComponents.single() !is PlaceholderComponent }
    }

    @Test
    fun updateThenRunKinds() {
        val course = Course(1, ""); val toc = TableOfContentsComposite(TableOfContentsDriver(course, TableOfContents(listOf()), FULL))
        val work = CourseworkCompositeModel(course, CourseItemCard.empty(), OwnableSpace.EMPTY, ""); val next = CourseContentTinyData(8, "quiz")
        val card = EventCard(PostData(4, "event"), Event(1, false, 2)); val ev = EventData(9)
        val cheer = CheerData(true); val saved = CheerData(true).apply { id = 7; createdAt = "now" }
        // Kind 0 passes the composite itself to keep, not the accepted RecyclerModel, and runs no
        // action. Kind 4 stores the next post from MorePostsData. Kind 13 replaces the card's post
        // with the event data and counts one update. Kind 16 copies id 7 and createdAt from the
        // saved cheer into the original. Each row after the first runs the action once, so the
        // count climbs 1, 2, 3.
        listOf(
            Triple(SwitchConsumer(toc, keep, 0), RecyclerModel()) { got === toc && ran == 0 },
            Triple(SwitchConsumer(work, action, 4), MorePostsData(next)) { work.nextPost === next && ran == 1 },
            Triple(SwitchConsumer(card, action, 13), ev) { card.feedData.post === ev && card.updates == 1 && ran == 2 },
            Triple(SwitchConsumer(cheer, action, 16), saved) { cheer.id == 7L && cheer.createdAt == "now" && ran == 3 },
        ).forEachIndexed { i, (c, arg, done) -> c.accept(arg); assertTrue("row $i", done()) }
    }

    @Test
    fun choosePlanResult() {
        val nav = ExternalOnboardingNavigator().apply { currentStrategy = object : BaseExternalStrategy() {} }
        // Kind 28 on an Intent without the choose_plan_success extra reports true to keep and
        // leaves the strategy's screen type non-null. With the extra set to true, keep is not
        // called and the screen type is cleared.
        SwitchConsumer(nav, keep, 28).accept(Intent())
        assertTrue(got == true && nav.currentStrategy.currentScreenType != null)
        got = null
        SwitchConsumer(nav, keep, 28).accept(Intent().putExtra("Key::choose_plan_success", true))
        assertTrue(got == null && nav.currentStrategy.currentScreenType == null)
    }

    @Test
    fun emailPrompt() {
        app.startMainActivity()
        val strategy = object : BaseExternalStrategy() {}; val prompt = ExternalNetworkListPromptFragmentModel(strategy)
        val handler = object : SubscriptionHandler {}
        // A malformed address must show the error and leave the screen type set. A valid address
        // is stored in ExternalOnboarding's credentials and clears the screen type.
        prompt.emailInput.inputText.value = "not-an-email"
        prompt.submit(handler, ExternalOnboardingFooterModel())
        assertTrue(prompt.isEmailErrorShown && strategy.currentScreenType != null)
        prompt.emailInput.inputText.value = "ann@garden.club"
        prompt.submit(handler, ExternalOnboardingFooterModel())
        assertTrue(ExternalOnboarding.userCredentials.email == "ann@garden.club" && strategy.currentScreenType == null)
    }

    @Test
    fun feedRefresh() {
        var during = false
        val feed = FeedComposite()
        feed.componentAdapter = ComponentAdapter.create(MainScope(), SimpleIndexablePageableModel(listOf<Any>()), RuntimeEnvironment.getApplication())
        // The loader records the refreshing flag while it runs and finishes at once through done.
        // The check therefore proves the flag is on during loading and off afterwards.
        feed.componentAdapter.loader = { done, _ -> during = feed.recyclerComponent.isRecyclerRefreshing; done.run() }
        feed.refresh()
        assertTrue(during && !feed.recyclerComponent.isRecyclerRefreshing)
    }

    @Test
    fun moreKinds() {
        // The shadow application records activities started by the app, and the event rows below
        // read them.
        val act = app.startMainActivity(); val sh = shadowOf(act.application)
        // Seeds post 6, the id used by the course content and post card rows.
        app.backend.put("/posts/6", """{"id": 6}""")
        val ev = EventInfoComposite(EventPost(EventPassData("https://a.b"), 4)); val v = IconWithTextView(act); val cc = CourseContentFragment.create(FlexSpace(5))
        // The collection adapter's loader only counts calls, so the refresh row can see exactly
        // one load.
        val col = FlexSpaceCollectionFragment.create(1).apply { componentAdapter = ComponentAdapter.create(MainScope(), SimpleIndexablePageableModel(listOf<Any>()), act).apply { loader = { _, _ -> ran++ } } }
        val join = ButtonModel(); val space = FlexSpaceFragment.create(5)
        val cw = CourseworkComposite(CourseworkCompositeModel(Course(1, ""), CourseItemCard.empty(), OwnableSpace.EMPTY, ""), cc)
        // Reused by two rows. The second row sets isForceCanceled first, so the same consumer then
        // opens the quiz without the attempt.
        val at = QuizAttemptThinData(1, 2); val q2 = SwitchConsumer(at, cw, 2)
        // One member is seeded, so the members query row receives a list of size one.
        app.backend.put("/spaces/5/members", """{"items": [{"id": 2}]}""")
        val st = mutableStateOf(true); val sd = SmallDialogScopeImpl(SmallDialog()); val nb = PostNavigationBuilder(99, null); val pc = PostCard(PostData(6, ""))
        // Each pair is an action and a condition awaited with waitFor, since several rows navigate
        // or load asynchronously. Visibility 8 is View.GONE, so kind 7 must hide the spinner as
        // well as start an activity. Kind 24 forwards the error to keep and changes the adapter
        // once. Kind 25 makes the user a member and hides the join button. Kind 18 sets the state
        // to false and dismisses the dialog shown just before.
        listOf(
            { SwitchConsumer(cc, PostCard(PostData(6, "").apply { promptType = "quiz" }), 9).accept(PostNavigationCardComponent(cc.navigationCardModel)) } to { top() is QuizFragment && !cc.navigationCardModel.isBusy },
            { SwitchConsumer(cc, CourseContentTinyData(6, "text"), 10).accept(PostPreviewCardComponent()) } to { top() is WebUiFragment },
            { SwitchConsumer(ev, ViewComponent(v), 7).accept(ViewComponentModel()) } to { v.spinner.visibility == 8 && sh.nextStartedActivity != null },
            { SwitchConsumer(LegacyButtonComponent(LegacyButtonModel()), ev, 8).accept(LegacyButtonModel()) } to { sh.nextStartedActivity != null },
            { SwitchConsumer(col.recyclerComponent, col, 22).accept(RecyclerModel()) } to { col.recyclerComponent.isRecyclerRefreshing && ran == 1 },
            { SwitchConsumer(ResultConsumer(keep), col, 24).accept(CommandError("x")) } to { got is CommandError && col.componentAdapter.changes == 1 },
            { SwitchConsumer(join, space, 25).accept(ButtonModel()) } to { space.primarySpaceContext.isMember && !join.isVisible },
            { SwitchConsumer(AboutFlexSpaceFragment.create(FlexSpace(5)), MemberQueryOptions.create(null), 5).accept(keep) } to { (got as? List<*>)?.size == 1 },
            { q2.accept(ActionCardModel()) } to { (top() as? QuizFragment)?.attempt === at },
            { at.isForceCanceled = true; q2.accept(ActionCardModel()) } to { (top() as? QuizFragment)?.attempt == null },
            { showDialog(sd.dialog); idle(); SwitchConsumer(sd, st, 18).accept(true) } to { !st.value && !sd.dialog.isAdded },
            { SwitchConsumer(nb, ActionRunner(nb), 20).accept(pc) } to { top() is PostDetailFragment },
        ).forEachIndexed { i, (run, ok) -> run(); waitFor("row $i", ok) }
    }
}
