package app.callbacks

import android.content.Intent
import app.flexspaces.FeedLoader
import app.polls.CommandAction
import app.results.ResultConsumer
import com.syrino.android.app.callbacks.*
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.data.json.*
import com.syrino.android.data.models.*
import com.syrino.android.features.course.components.*
import com.syrino.android.features.course.data.Course
import com.syrino.android.features.course.screens.*
import com.syrino.android.features.detail.components.ActionCardModel
import com.syrino.android.features.feed.components.coursework.*
import com.syrino.android.features.feed.components.events.EventComposite
import com.syrino.android.features.feed.models.*
import com.syrino.android.features.gamification.managers.ReceivedGiftsPageableModel
import com.syrino.android.features.onboarding.external.data.ExternalNetworkRegistration
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.screens.ExternalNetworkListPromptFragmentModel
import com.syrino.android.features.quiz.data.QuizAttemptThinData
import com.syrino.android.features.quiz.screens.QuizFragment
import com.syrino.android.features.webui.WebUiFragment
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.testing.*
import com.syrino.android.ui.components.*
import com.syrino.android.ui.components.recycler.RecyclerModel
import com.syrino.android.ui.fragments.MBFragment
import kotlinx.coroutines.CompletableDeferred
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
class SwitchConsumerTest {
    @get:Rule val app = AppRule()
    private var ran = 0
    private var got: Any? = null
    private val action = MNAction { ran++ }
    private val keep = MNConsumer<Any?> { got = it }
    private val course = CourseItemCard(12, emptyList())

    @Test
    fun modelKindsChangeTheirModels() {
        val composite = TableOfContentsComposite(TableOfContentsDriver(Course.EMPTY, OwnableSpace.EMPTY))
        val card = ActionCardModel(); val model = CourseworkCompositeModel(Course.EMPTY, course, OwnableSpace.EMPTY, "")
        val event = EventComposite(); val eventCard = EventCard(PostData(9, "event"), Event(1, false, 2))
        val feed = FeedInstance(5); val page = CompletableDeferred<Any?>(); val poll = PollCard(PostData(3, "poll"))
        val cheer = CheerData(); val loader = FeedLoader(5); val gifts = ReceivedGiftsPageableModel()
        val registration = ExternalNetworkRegistration()
        val table = listOf(
            Triple(SwitchConsumer(composite, keep, 0), RecyclerModel()) { got === composite },
            Triple(SwitchConsumer(card, action, 3), card) { card.isBusy && ran == 1 },
            Triple(SwitchConsumer(model, action, 4), MorePostsData(CourseContentTinyData(13, "quiz"))) { model.nextPost.id == 13L && ran == 2 },
            Triple(SwitchConsumer(event, Event(1, false, 2), 6), emptyList<Any>()) { event.shownAvatars.size == 1 && event.instanceIndex == 2 },
            Triple(SwitchConsumer(eventCard, action, 13), EventData(9)) { eventCard.feedData.post is EventData && eventCard.updates == 1 && ran == 3 },
            Triple(SwitchConsumer(feed, page, 14), listOf(1)) { feed.items == listOf(1) && page.isCompleted },
            Triple(SwitchConsumer(poll, CommandAction(action), 15), PostData(3, "poll")) { poll.poll !== poll.post && ran == 4 },
            Triple(SwitchConsumer(cheer, action, 16), CheerData(7, "now")) { cheer.id == 7L && cheer.createdAt == "now" && ran == 5 },
            Triple(SwitchConsumer(StringBuilder(), keep, 19), listOf(LogcatEntry("a"), LogcatEntry("b"))) { got == "a\nb\n" },
            Triple(SwitchConsumer(loader, ResultConsumer(keep), 23), ListData(listOf(2))) { loader.items == listOf(2) && got == listOf(2) },
            Triple(SwitchConsumer(registration, action, 26), OnboardingData(listOf(CategoryData(1, "Garden")))) { registration.categories.single().data.name == "Garden" },
            Triple(SwitchConsumer(gifts, page, 27), ListData(listOf(1))) { gifts.items == listOf(1) },
        )
        table.forEachIndexed { i, (consumer, arg, done) -> consumer.accept(arg); assertTrue("row $i", done()) }
    }

    @Test
    fun screenKindsShowTheirScreen() {
        app.startMainActivity()
        val button = ProgressButtonComponent(ProgressButtonModel(MNString.EMPTY, MNString.EMPTY, null))
        Course.EMPTY.currentPostLink = "https://garden.club/lesson"
        SwitchConsumer(Ref.BooleanRef().apply { element = true }, TableOfContentsDriver(Course.EMPTY, OwnableSpace.EMPTY), 1).accept(button)
        idle()
        assertTrue(!button.model.isBusy && FragmentNavigator.getCurrentFragment() is WebUiFragment)
        SwitchConsumer(QuizAttemptThinData(4, 90), CourseworkComposite(CourseworkCompositeModel(Course.EMPTY, course, OwnableSpace.EMPTY, ""), MBFragment()), 2).accept(ActionCardModel())
        idle()
        assertTrue((FragmentNavigator.getCurrentFragment() as QuizFragment).attempt!!.score == 90)
        val locked = LegacyButtonModel()
        SwitchConsumer(LockedContentFragment.newInstance(OwnableSpace.EMPTY), locked, 11).accept(LegacyButtonComponent(locked))
        idle()
        assertTrue(!locked.isBusy && FragmentNavigator.getCurrentFragment() is TableOfContentsFragment)
        val prompt = ExternalNetworkListPromptFragmentModel(ExternalOnboarding.navigator.run { beginStrategy(com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy.SIGN_IN); currentStrategy })
        SwitchConsumer(prompt, object : SubscriptionHandler {}, 29).accept(com.syrino.android.features.onboarding.external.component.ExternalOnboardingFooterModel())
        assertTrue(prompt.isEmailErrorShown)
        SwitchConsumer(ExternalOnboarding.navigator, keep, 28).accept(Intent().putExtra("Key::alternate_user", true))
        assertTrue(got == true)
    }

    @Test
    fun kind12ShowsTheListWithTheLoadError() {
        app.startMainActivity()
        val toc = TableOfContentsFragment.createForSpace(OwnableSpace(40))
        toc.loadContents(true)
        waitFor("the load error") { toc.isErrorState && toc.bodyComponents.single() is com.syrino.android.ui.components.recycler.RecyclerComponent }
    }
}
