/*
 * Exercises ViewClickAction, which pairs a target with a kind and acts when run, together with the
 * click handlers of several components. Most tests start the main activity first. They then read
 * the next started intent, wait for backend effects with waitFor, or idle and inspect the top
 * fragment. Component tests build views directly and tap them, checking the handler, visibility or
 * model state.
 */
package app.actions4

import android.content.Intent
import android.provider.CalendarContract
import android.os.Bundle
import android.view.ViewGroup
import android.view.View
import app.actionbar.ActionBarCallback
import app.actions.EventAction
import app.deeplink.DeferredAction
import app.dispatch.BusyCallback
import com.syrino.android.R
import com.syrino.android.app.callbacks.*
import com.syrino.android.app.utils.IntercomUtil
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.EventPassData
import com.syrino.android.data.models.*
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.data.json.PostData
import com.syrino.android.features.feed.models.EventCard
import com.syrino.android.features.members.screens.GeneralMembersListFragment
import com.syrino.android.features.payments.screens.*
import com.syrino.android.features.content.posts.moving.fragments.MovePostFragmentModel
import com.syrino.android.features.feed.cards.prompt.profile.introduction.LargeIntroPromptCard
import com.syrino.android.features.feed.cards.prompt.profile.notification.SmallNotificationPromptCard
import com.syrino.android.features.feed.cards.prompt.profile.segment.LargeSegmentPromptCard
import com.syrino.android.features.live.context.LiveBroadcastActivity
import com.syrino.android.features.media.attachments.link.LinkAttachment
import com.syrino.android.features.media.attachments.link.plan.PlanLinkAttachmentDefaultComponent
import com.syrino.android.features.media.attachments.link.space.SpaceLinkAttachmentSmallComponent
import com.syrino.android.features.profile.screens.*
import com.syrino.android.data.models.shared.Avatar
import com.syrino.android.features.media.attachments.video.VideoAttachmentModel
import com.syrino.android.testing.*
import com.syrino.android.app.managers.AppSession
import com.syrino.android.data.json.UserData
import com.syrino.android.app.component.button.ButtonComponent
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.features.onboarding.external.screens.ExternalOnboardingStepFragment
import com.syrino.android.features.onboarding.external.strategy.subprime.ExternalForgotPasswordSubPrimeStrategy
import com.syrino.android.features.payments.components.*
import com.syrino.android.ui.components.todo.base.BaseComponent
import java.util.concurrent.atomic.AtomicInteger
import com.syrino.android.ui.components.*
import org.junit.*
import org.junit.Assert.*
import org.robolectric.Shadows.shadowOf

class ViewClickActionTest : AppTest() {
    private val context get() = MBApplication.instance
    /**
     * nextStartedActivity removes the intent it returns, so consecutive calls walk through
     * launches in order.
     */
    private fun started() = shadowOf(context).nextStartedActivity

    @Test
    fun supportRegistersTheMemberThenPresents() {
        app.startMainActivity()
        // Kind 1 with the main activity registers the member with the support client in the
        // background; the wait polls until the user is marked as having used it and then expects
        // one presentation.
        ViewClickAction(MBApplication.mainActivity, 1).run()
        waitFor("the registration") { User.current().usedIntercom }
        assertEquals(1, IntercomUtil.client.presentedCount)
        // A null target still presents, raising the count to 2.
        ViewClickAction(null, 1).run()
        assertEquals(2, IntercomUtil.client.presentedCount)
    }

    @Test
    fun linksAndPlayersOpen() {
        app.startMainActivity()
        // Clicking the plan link opens its URL and also posts an analytics event labelled with it,
        // which arrives later and so is polled for.
        val plan = PlanLinkAttachmentDefaultComponent(context).apply { model.planLinkAttachment = LinkAttachment("https://x/plan") }
        plan.rootView.performClick()
        assertEquals("https://x/plan", started().dataString)
        waitFor("the read event") { app.backend.get("/analytics/events")?.asJsonArray?.any { it.asJsonObject["label"].asString == "https://x/plan" } == true }
        var tapped = false
        SpaceLinkAttachmentSmallComponent().apply { model.clickHandler = MNAction { tapped = true } }.rootView.performClick()
        assertTrue(tapped)

        // Kind 2 on a pass and kind 99 on a video source each open the URL they carry.
        for ((action, expected) in listOf(ViewClickAction(EventPassData("https://x/pass"), 2) to "https://x/pass",
                ViewClickAction(VideoSource(1, "https://x/v.m3u8"), 99) to "https://x/v.m3u8")) {
            action.run()
            assertEquals(expected, started().dataString)
        }
        // Kind 0 on event 8 fetches its export and then starts a calendar insert with the exported
        // title; the wait only peeks, so the intent is still there for started() to read.
        app.backend.put("/events/8/export", """{"title": "Meetup", "startTime": 1000, "endTime": 2000}""")
        ViewClickAction(Event(8, false, 0), 0).run()
        waitFor("the calendar") { shadowOf(context).peekNextStartedActivity() != null }
        assertEquals(Intent.ACTION_INSERT to "Meetup", started().let { it.action to it.getStringExtra(CalendarContract.Events.TITLE) })
        // Kind 23 on an EventAction starts a chooser intent.
        ViewClickAction(EventAction(EventCard(PostData(3, "event"), Event(8, false, 0))), 23).run()
        assertEquals(Intent.ACTION_CHOOSER, started().action)
        // Kind 8 on a tag starts the live broadcast activity with the tag's id, 21, as space_id.
        ViewClickAction(Tag(21, "live"), 8).run()
        val live = started()
        assertEquals(listOf<Any?>(LiveBroadcastActivity::class.java.name, 21L), listOf(live.component!!.className, live.getLongExtra("space_id", 0)))
    }

    @Test
    fun promptCardsMoveOn() {
        app.startMainActivity()
        // The questions are put in the backend before kind 3 opens the intro screen; the wait
        // needs the view enabled and the loaded list both.
        app.backend.put("/about_me/questions", """{"questions": ["Why?"]}""")
        ViewClickAction(LargeIntroPromptCard(emptyList()), 3).run()
        idle()
        waitFor("the questions") { (top() as AddIntroFragment).let { it.view?.isEnabled == true && it.aboutMeQuestions!!.questions == listOf("Why?") } }
        // One suggested member is added so the check can see kind 25 empty the source while
        // opening the profile editor.
        val segment = LargeSegmentPromptCard(emptyList()).apply { completeSuggestedMembersModel.items.add(Avatar(2, "A")) }
        ViewClickAction(segment, 25).run()
        idle()
        assertTrue(top() is ProfileEditFragment && segment.completeSuggestedMembersModel.isSourceEmpty)
        // The plan screen gets its space through the "space" argument; kind 11 on it opens the
        // hosts and moderators list.
        val plan = ExternalPlanAboutFragment().apply { arguments = Bundle().apply { putSerializable("space", OwnableSpace(12)) } }
        ViewClickAction(plan, 11).run()
        idle()
        assertEquals("Hosts & moderators", (top() as GeneralMembersListFragment).title)
        // Showing the internal about screen gives a root view with four children.
        val about = InternalPlanAboutFragment().apply { show() }
        idle()
        assertEquals(4, (about.requireView() as ViewGroup).childCount)
        ViewClickAction(ActionBarCallback(), 28).run()
        idle()
        assertTrue(top() is GeneralMembersListFragment)
        val card = SmallNotificationPromptCard(emptyList())
        // The transition action runs its argument at once, so kind 20 completes synchronously and
        // leaves the card in transition state at prompt 1.
        card.transitionAction = MNConsumer { it.run() }
        ViewClickAction(card, 20).run()
        assertEquals(listOf(true, 1), listOf(card.isTransitionState, card.promptIndex))
    }

    @Test
    fun paymentGoesToTheBillingPageAndFreesTheButton() {
        app.startMainActivity()
        // Payment authorization goes first, then a past-due Apple subscription, else the billing page.
        for ((member, page) in listOf(UserData(1, "A", 7, true, needsPaymentAuthorization = true) to "/purchases",
                UserData(1, "A", 7, true) to "https://apps.apple.com/account/subscriptions", UserData(1, "A", 7) to "/billing")) {
            AppSession.user = User(member)
            // The button is marked busy before running, so the isBusy check shows kind 13 through
            // BusyCallback frees it whichever page was chosen.
            val button = LegacyButtonComponent(LegacyButtonModel()).apply { model.markBusy() }
            ViewClickAction(BusyCallback(button, 3), 13).run()
            // The expected page doubles as the failure message and is matched as a suffix of the
            // opened link.
            assertTrue(page, started().dataString!!.endsWith(page))
            assertFalse(button.model.isBusy)
        }
    }

    @Test
    fun componentTapsReachTheirHandlers() {
        val container = CollapsibleContainerComponent()
        var heard: Boolean? = null
        container.model.onExpansion = MNConsumer { heard = it }
        // Tapping the header reports true to onExpansion, shows the expanded part and leaves a top
        // padding of 16.
        container.binding.header.performClick()
        assertEquals(listOf<Any?>(true, View.VISIBLE, 16), listOf(heard, container.binding.expandedContainer.visibility, container.rootView.paddingTop))

        val image = ImageComponent(ImageModel())
        var clicked: ImageComponent? = null
        image.clickHandler = MNConsumer { clicked = it }
        image.rootView.performClick()
        assertEquals(image, clicked)

        // With events suspended the tap reaches no listener; otherwise the listener runs once.
        for (suspended in listOf(true, false)) {
            var listened = 0
            val edit = LegacyEditComponent(context, LegacyEditModel().apply { eventsSuspended = suspended })
            edit.clickListener = MNConsumer { listened++ }
            edit.rootView.performClick()
            assertEquals(if (suspended) 0 else 1, listened)
        }

        val box = ImageBoxComponent()
        // Kind 15 hides the image box's root, and kind 24 below clears the move model's items.
        ViewClickAction(box, 15).run()
        assertEquals(View.GONE, box.binding.root.visibility)
        val move = MovePostFragmentModel().apply { items.add(1) }
        ViewClickAction(move, 24).run()
        assertTrue(move.items.isEmpty())

        var ran = 0
        // The DeferredAction count starts at 1, so the single run of kind 27 reaches zero and
        // fires its action; kind 26 runs the video model's remove action, so ran ends at 2.
        ViewClickAction(DeferredAction(AtomicInteger(1), MNAction { ran++ }, 12), 27).run()
        ViewClickAction(VideoAttachmentModel().apply { onRemoveAttachment = MNAction { ran++ } }, 26).run()
        assertEquals(2, ran)
    }

    @Test
    fun planNameDuringOnboardingAndHtmlTruncation() {
        app.startMainActivity()
        // Kind 7 on the price breakdown opens the plan about screen only while an onboarding step
        // is shown; the first run has none, so another screen stays on top.
        val driver = PriceBreakdownDriver(SpaceBundleData(BundleData(3)))
        ViewClickAction(driver, 7).run()
        idle()
        assertFalse(top() is ExternalPlanAboutFragment)
        ExternalOnboardingStepFragment(ExternalForgotPasswordSubPrimeStrategy(), R.string.onboarding_continue).show()
        idle()
        ViewClickAction(driver, 7).run()
        idle()
        assertTrue(top() is ExternalPlanAboutFragment)

        // A 5000-high content is expected to be cut and a 10-high one not; when cut, the content
        // height equals the spacer dimension and the image and button are visible, and when not
        // cut none of these three hold.
        for ((height, cut) in listOf(5000 to true, 10 to false)) {
            val content = object : BaseComponent() { override val rootView = View(context).apply { minimumHeight = height } }
            val html = TruncatableHtmlComposite(TruncatableHtmlModel(R.dimen.about_bottom_spacer), content, ImageComponent(ImageModel()), ButtonComponent(ButtonModel()))
            idle()
            assertEquals("height $height", List(3) { cut }, listOf(content.rootView.layoutParams.height == html.resolveDimen(R.dimen.about_bottom_spacer),
                html.imageComponent.rootView.visibility == View.VISIBLE, html.buttonComponent.rootView.visibility == View.VISIBLE))
        }
    }
}
