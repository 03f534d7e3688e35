/*
 * Drives DeferredAction through its kinds, one or a few per test; it takes two objects and an
 * integer kind and does a job for that kind when run. Most tests start the main activity and seed
 * the test backend with app.backend.put. They then check a changed model, the screen on top, an
 * event bus post or a backend record. Jobs that send requests are awaited with waitFor, while
 * local ones are checked straight after run(). The shared counter ran, bumped by follow, shows
 * whether a kind ran its follow-up and how often.
 */
package app.deeplink

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.compose.runtime.mutableStateOf
import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.R
import com.syrino.android.app.callbacks.*
import com.syrino.android.app.events.EventBus
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.spaces.api.OwnableSpace
import app.promo.SpaceJoinAction
import com.syrino.android.app.realtime.events.UserActivityEvent
import com.syrino.android.app.scope.MNSpaceScope
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.*
import com.syrino.android.data.models.*
import com.syrino.android.data.models.generic.SimpleIndexablePageableModel
import com.syrino.android.features.content.composer.component.ComposerComponentModel
import com.syrino.android.features.content.shared.*
import com.syrino.android.features.content.shared.data.DraftQuickPost
import com.syrino.android.features.events.api.RsvpResponse
import com.syrino.android.features.events.screens.EventMessageAllPopup
import com.syrino.android.features.feed.cards.prompt.profile.base.IndividualProfilePrompt
import com.syrino.android.features.feed.cards.prompt.profile.base.small.SmallIndividualPromptCard
import com.syrino.android.features.feed.cards.prompt.profile.base.small.complete.SmallCompletePromptView
import com.syrino.android.features.feed.cards.prompt.profile.location.LargeLocationPromptCard
import com.syrino.android.features.onboarding.internal.screens.user.questions.InternalScreeningQuestionsFragmentModel
import com.syrino.android.features.feed.components.*
import com.syrino.android.features.feed.models.*
import com.syrino.android.features.flexspaces.api.NewCourseworkAvailableEvent
import com.syrino.android.features.media.attachments.*
import com.syrino.android.features.media.progress.*
import com.syrino.android.features.members.screens.GeneralMembersListFragment
import com.syrino.android.features.payments.screens.InternalPlanAboutFragment
import com.syrino.android.testing.*
import com.syrino.android.ui.adapters.holders.ComponentViewHolder
import com.syrino.android.ui.components.*
import com.syrino.android.ui.components.recycler.*
import eventdelete.DeleteEventAction
import java.time.Duration
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.*
import org.junit.Assert.*
import org.robolectric.Shadows.shadowOf

class DeferredActionTest : AppTest() {
    /**
     * Counts runs of follow across the whole test, so later checks expect the running total, such
     * as 2 after the second follow-up.
     */
    private var ran = 0
    private val follow = MNAction { ran++ }
    private val context get() = MBApplication.instance

    @Test
    fun uploadProgressIsPinnedToCompleteBeforeTheFollowUp() {
        val composer = ComposerComponentModel()
        val bar = ComposerBarModel()
        // Kinds 2 and 15 both pin the upload percent to 100 and run follow, so the three values
        // read 100, 100 and a count of 2.
        DeferredAction(composer, follow, 2).run()
        DeferredAction(bar, follow, 15).run()
        assertEquals(listOf(100, 100, 2), listOf(composer.uploadedPercent, bar.uploadedPercent, ran))
    }

    @Test
    fun aFeedUpdateIsPostedOnTheEventBus() {
        var heard: Any? = null
        // The collector is launched and idled first so it is already suspended in first() when the
        // action posts; it keeps only the first event.
        MBApplication.scope.launch { heard = EventBus.events.first() }
        idle()
        // Kind 3 turns the feed update for space 21 into a NewCourseworkAvailableEvent whose
        // spaceId is 21 as a Long.
        DeferredAction(UserActivityEvent(), FeedUpdateData(21), 3).run()
        idle()
        assertEquals(21L, (heard as NewCourseworkAvailableEvent).spaceId)
    }

    @Test
    fun memberRequestsReachTheBackend() {
        app.startMainActivity()
        app.backend.put("/blacklist/5", """{"id": 5}""")
        // Kind 6 removes the /blacklist/5 record for person 5 and then runs follow; the removal is
        // a request, so the test waits on ran before checking the backend.
        DeferredAction(PersonThinData(5), follow, 6).run()
        waitFor("the unblock") { ran == 1 }
        assertNull(app.backend.get("/blacklist/5"))

        app.backend.put("/users/1", """{"id": 1}""")
        val card = LargeLocationPromptCard(emptyList()).apply { location = "Lisbon" }
        // Kind 8 writes the card's location into the /users/1 record, which is seeded just above,
        // and its follow-up makes ran 2.
        DeferredAction(card, follow, 8).run()
        waitFor("the location") { ran == 2 }
        assertEquals("Lisbon", app.backend.get("/users/1")!!.asJsonObject["location"].asString)
    }

    @Test
    fun eventCardsOpenTheMessagePopupOrDelete() {
        app.startMainActivity()
        val card = EventCard(PostData(3, "event"), Event(8, false, 0))
        // Kind 7 with an RSVP answer opens EventMessageAllPopup holding that one answer; kind 18
        // with null opens the same popup in its delete mode.
        DeferredAction(card, RsvpResponse.MAYBE, 7).run()
        idle()
        assertEquals(listOf(RsvpResponse.MAYBE), (top() as EventMessageAllPopup).rsvpResponses)
        DeferredAction(card, null, 18).run()
        idle()
        assertTrue((top() as EventMessageAllPopup).isForDelete)

        val creatorOnly = Event(9, false, 0, creatorOnlyRsvp = true)
        app.backend.put("/events/9", """{"id": 9}""")
        // With a DeleteEventAction for a creator-only event, kind 18 deletes /events/9 instead of
        // opening the popup and then runs the action's follow-up.
        DeferredAction(EventCard(PostData(4, "event"), creatorOnly), DeleteEventAction(creatorOnly, follow), 18).run()
        waitFor("the delete") { ran == 1 }
        assertNull(app.backend.get("/events/9"))
    }

    @Test
    fun planMembersOpenFilteredByPresence() {
        app.startMainActivity()
        // The plan fragment's arguments supply space 12 and the presence filter, which kind 9
        // copies into the members list along with the title.
        val plan = InternalPlanAboutFragment().apply { arguments = Bundle().apply { putSerializable("space", OwnableSpace(12)); putString("presence_filter_id", "online") } }
        DeferredAction("Members", plan, 9).run()
        idle()
        val list = top() as GeneralMembersListFragment
        assertEquals(listOf<Any?>("Members", 12L, "online"), listOf(list.title, list.bundleId, list.options.filter))
    }

    @Test
    fun anAccordionOpensAtOnceOrAnimated() {
        app.startMainActivity()
        for (mode in listOf(0, 1)) {
            val child = ContainerComponent()
            val accordion = AccordionHostComponent(context, mode, listOf(child))
            MBApplication.mainActivity.setContentView(accordion.rootView)
            accordion.expand()
            // Idling the main looper for a second lets any expand animation finish; each mode must
            // end expanded, with the child attached to the visible container.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertTrue(accordion.isExpanded)
            assertEquals(View.VISIBLE, accordion.childContainer.visibility)
            assertEquals(accordion.childContainer, child.rootView.parent)
        }
    }

    @Test
    fun anEventIsExportedToTheCalendar() {
        val activity = app.startMainActivity()
        app.backend.put("/events/8/export", """{"title": "Meetup", "startTime": 1000, "endTime": 2000}""")
        // Kind 11 fetches /events/8/export and starts an ACTION_INSERT intent titled from the
        // response; the wait is on the started activity because the fetch is asynchronous.
        DeferredAction(activity, Event(8, false, 0), 11).run()
        waitFor("the calendar") { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(listOf<Any?>(Intent.ACTION_INSERT, "Meetup"), listOf(intent.action, intent.getStringExtra("title")))
    }

    @Test
    fun onboardingAndPromptCardsMoveOn() {
        app.startMainActivity()
        GeneralMembersListFragment().show()
        idle()
        // A members list is shown first so kind 4 has a back stack entry to pop; it runs follow
        // once and leaves the back stack empty.
        DeferredAction(follow, InternalScreeningQuestionsFragmentModel(), 4).run()
        idle()
        assertEquals(listOf(1, 0), listOf(ran, MBApplication.mainActivity.supportFragmentManager.backStackEntryCount))

        val card = SmallIndividualPromptCard(listOf(IndividualProfilePrompt("Bio"))).apply { isTransitionState = true }
        // Kind 5 ends the card's transition state once the completed prompt view is handed to it.
        DeferredAction(card, SmallCompletePromptView(MBApplication.mainActivity), 5).run()
        assertFalse(card.isTransitionState)
    }

    @Test
    fun uploadedAssetsReachTheDraftAndTheComposer() {
        app.startMainActivity()
        val bar = ComposerBarComponent(context, ComposerBarModel())
        val draft = bar.model.draft
        draft.imageAssets.add(AssetData("http://img/1", 31))
        // Kind 13 puts the draft's first image asset into the bar's attachment component.
        DeferredAction(bar, draft, 13).run()
        assertEquals("http://img/1", (bar.attachmentComponent.model.attachment as AssetData).assetUrl)

        draft.attachedVideoAsset = VideoAssetData(isCaptionsEnabled = true)
        // Kind 14 copies that image's URL and id 31 onto the video asset as its thumbnail, marks
        // the draft dirty and hides the upload progress.
        DeferredAction(bar.model, bar, 14).run()
        assertEquals(listOf<Any?>("http://img/1", 31L, true), listOf(draft.attachedVideoAsset.thumbnailUrl, draft.attachedVideoAsset.thumbnailId, draft.isDirty()))
        assertEquals(View.GONE, bar.uploadProgress.visibility)

        val quick = DraftQuickPost().apply { attachedVideoAsset = VideoAssetData(isCaptionsEnabled = true) }
        // Kind 25 carries the video asset's captions flag onto the quick post and runs follow.
        DeferredAction(quick, follow, 25).run()
        assertTrue(quick.captionsEnabled && ran == 1)

        // Kind 99 takes the pending asset from the action and makes it the quick post's new asset.
        DeferredAction(pendingassets.PendingAssetAction(quick, AssetData("http://img/2")), quick, 99).run()
        assertEquals("http://img/2", quick.newAsset().assetUrl)
    }

    @Test
    fun aPromoButtonJoinsTheSpace() {
        app.startMainActivity()
        val busy = mutableStateOf(false)
        // Kind 17 marks the state busy before returning, then clears it when the join of space 21
        // finishes, leaving a /spaces/21/members/1 record.
        DeferredAction(MNSpaceScope(OwnableSpace(21)), busy, 17).run()
        assertTrue(busy.value)
        waitFor("the join") { !busy.value }
        assertEquals(1L, app.backend.get("/spaces/21/members/1")!!.asJsonObject["id"].asLong)
    }

    @Test
    fun videoProgressIsEstimatedAndTheBarRemoved() {
        val now = System.currentTimeMillis()
        // With creation 50 s ago and completion predicted 50 s ahead, 50,000 of 100,000 ms have
        // elapsed, so kind 19 sets progress to about 50; the tolerance of 1.0 absorbs time that
        // passes during the test.
        val post = PostCardComposite(PostCard(PostData(1, "post", createdAt = now - 50_000, predictedCompletionTime = now + 50_000)), View(context))
        val model = ProgressBarModel()
        DeferredAction(model, post, 19).run()
        assertEquals(50.0, model.progress.toDouble(), 1.0)

        val container = ContainerComponent()
        val bar = ProgressBarComponent(model, View(context))
        container.addChild(bar)
        // Kind 20 detaches the bar's view from the container.
        DeferredAction(container, bar, 20).run()
        assertNull(bar.rootView.parent)
    }

    @Test
    fun tapsAndValuesReachTheirListeners() {
        val tag = Tag(4, "news")
        val model = TagModel(tag)
        var tapped: Tag? = null
        model.onTagClick = MNConsumer { tapped = it }
        // No DeferredAction here: a click on the tag component hands its tag to the model's
        // onTagClick.
        TagComponent(model, View(context)).rootView.performClick()
        assertEquals(tag, tapped)

        val ref = Ref.ObjectRef<Any?>()
        var got: Any? = null
        // The Ref is filled after kind 22 is built, so the consumer gets the element as read at
        // run time, "later".
        val action = DeferredAction(MNConsumer<Any?> { got = it }, ref, 22)
        ref.element = "later"
        action.run()
        assertEquals("later", got)
    }

    @Test
    fun adaptersHearWhichRowWasRemoved() {
        val row = ContainerComponent()
        val legacy = LegacyComponentAdapter(mutableListOf(row))
        // Measuring and laying out the recycler makes it bind row 0, so a ComponentViewHolder
        // exists for that position.
        val recycler = RecyclerView(context).apply { layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context); adapter = legacy; measure(0, 0); layout(0, 0, 100, 100) }
        val holder = recycler.findViewHolderForAdapterPosition(0) as ComponentViewHolder<*>
        var removed = -1
        val adapter = ComponentAdapter.create(MBApplication.scope, SimpleIndexablePageableModel(listOf<Any>()), context)
        // A report of position 0 makes removed 10, which differs from the starting -1.
        adapter.removalListeners.add { removed = it + 10 }
        DeferredAction(adapter, holder, 23).run()
        assertEquals(10, removed)

        legacy.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { removed = positionStart }
        })
        // Kind 24 removes the holder's row from the legacy adapter, and the observer sees the
        // removal start at position 0.
        DeferredAction(legacy, holder, 24).run()
        assertEquals(0, removed)
    }

    // Kind 16.
    @Test
    fun promoCardRunsTheJoinActionAndRebindsIt() {
        val activity = app.startMainActivity()
        val card = LegacyPromoCardComponent(LegacyPromoCardModel(FlexSpace(21).apply { isMember = true }),
            activity.layoutInflater.inflate(R.layout.component_promo_card, null))
        card.model.markBusy()
        // Kind 16 runs the join action for a space the user already belongs to: busy is cleared
        // and the left button reads Open.
        DeferredAction(card, SpaceJoinAction(card, 1), 16).run()
        assertEquals(false to "Open", card.model.isBusy to card.binding().leftButton.text.toString())
        card.model.markBusy()
        // Clicking the left button after marking busy again clears busy, which shows kind 16 also
        // bound the join action to the button.
        card.binding().leftButton.performClick()
        assertFalse(card.model.isBusy)
    }
}
