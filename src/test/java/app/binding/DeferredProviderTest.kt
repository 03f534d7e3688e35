package app.binding

import android.os.Bundle
import android.view.View
import android.widget.EditText
import app.deeplink.DeferredAction
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.PostData
import com.syrino.android.data.models.*
import com.syrino.android.features.content.shared.*
import com.syrino.android.features.content.shared.data.DraftQuickPost
import com.syrino.android.features.feed.components.*
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.features.media.attachments.video.VideoAttachmentComponent
import com.syrino.android.features.media.progress.*
import com.syrino.android.features.peopleexplorer.models.PeopleExplorerLoader
import com.syrino.android.features.peopleexplorer.views.fragments.PeopleExplorerListFragment
import com.syrino.android.features.profile.components.*
import com.syrino.android.features.profile.models.YourProfileFragmentModel
import com.syrino.android.testing.*
import com.syrino.android.ui.components.containers.*
import com.syrino.android.ui.components.containers.phasedcontainer.PhasedContainerComponent
import com.syrino.android.ui.components.headers.*
import com.syrino.android.ui.components.search.SearchModel
import java.time.*
import java.util.concurrent.atomic.AtomicInteger
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeferredProviderTest {
    @get:Rule val app = AppRule()

    private val context get() = MBApplication.instance

    @Test
    fun componentsBindTheirOwnRootView() {
        val components = listOf(HorizontalSplitContainerComponent(context) to 0, VerticalSplitContainerComponent(context) to 1,
            VideoAttachmentComponent(context) to 3, PhasedContainerComponent(context) to 4, ProgressBarComponent(ProgressBarModel(), View(context)) to 5,
            AvatarHeaderComponent(context) to 7, DynamicTitleHeaderComponent(context) to 8, AttributionComponent(context) to 9,
            MemberListComponent(context) to 12, MiniEventCardComponent(context) to 13, ProductListItemComponent(context) to 14,
            ProductListItemPriceComponent(context) to 15, StackedAvatarComponent(StackedAvatarModel()) to 16,
            TagComponent(TagModel(Tag(1, "news")), View(context)) to 18, LinkEditComponent(EditText(context)) to 19)
        for ((component, kind) in components) {
            val binding = DeferredProvider(component, kind)()!!
            assertSame("kind $kind", component.rootView, binding.javaClass.getMethod("getRoot").invoke(binding))
        }
        val post = PostCardComposite(PostCard(PostData(1, "post")), View(context))
        assertSame(context, post.layoutInflater.context)
    }

    @Test
    fun sideEffectsRunAndGiveUnit() {
        var ran = false
        // The countdown's follow-up runs on the call that takes it to zero.
        val provider = DeferredProvider(DeferredAction(AtomicInteger(2), MNAction { ran = true }, 12), 2)
        assertEquals(Unit, provider())
        assertFalse(ran)
        provider()
        assertTrue(ran)

        val search = SearchModel()
        search.textFieldState.edit { append("query") }
        search.clear()
        assertEquals("", search.textFieldState.text.toString())

        val draft = DraftQuickPost()
        draft.notifyAssetChange()
        assertEquals(true, draft.dirtyState.value)
    }

    @Test
    fun thePeopleExplorerListsTheGivenSpaceOrTheNetwork() {
        app.startMainActivity()
        for ((args, space) in listOf(Bundle().apply { putInt("space_id", 33) } to 33L, null to 7L)) {
            val fragment = PeopleExplorerListFragment().apply { arguments = args }
            fragment.show()
            idle()
            assertEquals(space, (fragment.adapter.model as PeopleExplorerLoader).spaceId)
        }
    }

    @Test
    fun theStreakCalendarListsWeekEndsBackwards() {
        val model = StreakCalendarModel(emptySet()).apply {
            startOf1stWeek = ZonedDateTime.of(2024, 3, 10, 0, 0, 0, 0, ZoneOffset.UTC)
            weeksToDisplay = 3
        }
        val days = model.weekEndsAndMonthEnds.map { (it as ZonedDateTime).toLocalDate().toString() }
        assertEquals(listOf("2024-03-16", "2024-03-09", "2024-03-02"), days)
    }

    @Test
    fun theProfileRefreshesItsPerson() {
        app.startMainActivity()
        app.backend.put("/users/5", """{"id": 5, "name": "Renamed"}""")
        val model = YourProfileFragmentModel(Person(5, "Old"))
        model.refresh()
        waitFor("the person") { model.person!!.name == "Renamed" }
        YourProfileFragmentModel(null).refresh()
    }
}
