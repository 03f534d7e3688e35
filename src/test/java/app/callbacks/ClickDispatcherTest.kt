/*
 * Tests click routing two ways: by tapping real components whose models carry handler lambdas, and
 * by building a ClickDispatcher from a target object and a kind number and calling onClick.
 * Table-driven tests check the value a handler receives or the fragment class that ends up on top.
 * The remaining tests each cover one kind whose effect needs its own check: an error dialog, a
 * recorded RSVP, a download, a started activity, a clipboard copy, a network switch or player
 * controls. AppTest's fake backend stores JSON by path with `put` and returns it, or null, with
 * `get`, and `waitFor` and `idle` let asynchronous work settle before asserting.
 */
package app.callbacks

import android.app.DownloadManager
import android.content.ClipboardManager
import android.view.View
import android.view.ViewGroup
import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.Obfuscated.PlayerControlView
import androidx.media3.ui.f
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.toggle.ToggleModel
import com.syrino.android.app.component.button.toggle.ToggleableButtonComponent
import com.syrino.android.app.managers.AppSession
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.AppLinkData
import com.syrino.android.data.json.AssetData
import com.syrino.android.data.json.CommentData
import com.syrino.android.data.json.EventPassData
import com.syrino.android.data.json.MemberData
import com.syrino.android.data.json.PostData
import com.syrino.android.data.json.UserData
import com.syrino.android.data.json.chat.ChatMessageData
import com.syrino.android.data.models.Event
import com.syrino.android.data.models.EventPost
import com.syrino.android.data.models.Tag
import com.syrino.android.features.carousel.adapters.DiscoveryMembersAdapter
import com.syrino.android.features.carousel.data.BaseDiscovery
import com.syrino.android.features.carousel.views.DiscoveryBottomView
import com.syrino.android.features.chat.component.detail.ChatAttributionComponent
import com.syrino.android.features.chat.component.detail.message.ChatLinkComponent
import com.syrino.android.features.chat.component.detail.message.ChatLinkModel
import com.syrino.android.features.feed.screens.PostDetailFragment
import com.syrino.android.features.course.components.TableOfContentItemComponent
import com.syrino.android.features.detail.components.ActionCardComponent
import com.syrino.android.features.events.components.eventlistcard.EventListCardComponent
import com.syrino.android.features.events.components.eventlistcard.EventListCardModel
import com.syrino.android.features.feed.components.events.EventInfoComposite
import com.syrino.android.features.flexspaces.fragments.FlexSpaceFragment
import com.syrino.android.features.hashtags.components.HashtagListItemComponent
import com.syrino.android.features.hashtags.models.HashtagListItemModel
import com.syrino.android.features.invite.components.AmbassadorCardComponent
import com.syrino.android.features.invite.components.ClipboardFieldComponent
import com.syrino.android.features.invite.components.ClipboardFieldModel
import com.syrino.android.features.invite.screens.InviteFragment
import com.syrino.android.features.media.video.screens.VideoDialog
import com.syrino.android.features.onboarding.external.screens.selectnetwork.ExternalNavigateToNetworkListItem
import com.syrino.android.features.onboarding.external.screens.selectnetwork.ExternalNetworkListItemComponent
import com.syrino.android.features.profile.screens.ProfileFragment
import com.syrino.android.features.search.components.*
import com.syrino.android.features.search.models.*
import com.syrino.android.features.webui.WebUiFragment
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.idle
import com.syrino.android.testing.top
import com.syrino.android.testing.waitFor
import com.syrino.android.ui.components.subcomponent.title.ToggleGutterItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class ClickDispatcherTest : AppTest() {
    /**
     * A getter rather than a stored property, so every access reads MBApplication.instance at that
     * moment instead of a value captured when the test object is built.
     */
    private val context get() = MBApplication.instance

    @Test
    fun modelKindsSignalTheirHandler() {
        // Written by whichever handler fires. The loop resets it before each row, so a row whose
        // handler never runs leaves it null, which is what the disabled-card row expects.
        var got: Any? = null
        // Each pair is a tap and the value `got` must then hold. ToggleableButtonComponent starts
        // from ToggleModel(true) and reports false. The hashtag item hands its handler the tag
        // with a leading '#', so "news" arrives as "#news". The chat attribution passes member id
        // 42 of UserData(42, "A", 7) as a Long. The discovery view row yields true only if the
        // clicked view is its containerView.
        val rows = listOf<Pair<() -> Any?, Any?>>(
            { TableOfContentItemComponent().apply { itemModel.onExpandItemClick = MNAction { got = "expand" } }.rootView.performClick() } to "expand",
            { ToggleGutterItem().apply { model.onToggle = MNConsumer { got = it } }.rootView.performClick() } to true,
            { ToggleableButtonComponent(ToggleModel(true).apply { onToggle = MNConsumer { got = it } }).rootView.performClick() } to false,
            { ActionCardComponent().apply { model.onClick = MNConsumer { got = "card" } }.rootView.performClick() } to "card",
            { ActionCardComponent().apply { model.isEnabled = false; model.onClick = MNConsumer { got = "card" } }.rootView.performClick() } to null,
            { HashtagListItemComponent().apply { model = HashtagListItemModel("news").apply { onHashtagListItemClickedHandler = MNConsumer { got = it } } }.rootView.performClick() } to "#news",
            { ChatAttributionComponent().apply { model.setMember(UserData(42, "A", 7)); model.setOnUserProfileClickHandler { got = it } }.rootView.performClick() } to 42L,
            { EventListCardComponent(EventListCardModel().apply { onMoreMenuClick = MNAction { got = "more" } }).rootView.performClick() } to "more",
            { DiscoveryBottomView(context).apply { clickListener = View.OnClickListener { v -> got = v === containerView } }.performClick() } to true,
        )
        // The row index goes into the assertion message so a failure names the row that broke.
        rows.forEachIndexed { i, (tap, expected) ->
            got = null
            tap()
            assertEquals("row $i", expected, got)
        }
    }

    @Test
    fun navigationKindsOpenTheirScreen() {
        val activity = app.startMainActivity()
        // Seeded responses: post 31 is the parent of comment 77 in the comment row, post 32 is the
        // event of Event(32, true, 2), and space 5 is the id used by the page and space rows.
        app.backend.put("/posts/31", """{"id": 31, "type": "post"}""")
        app.backend.put("/posts/32", """{"id": 32, "type": "event"}""")
        app.backend.put("/spaces/5", """{"id": 5, "name": "Space", "isMember": true}""")
        // Shared by the article row and the simple-post row, which both expect a
        // PostDetailFragment.
        val post = PostData(30, "article")
        // Each triple is a click target, its kind number and the fragment class expected on top
        // afterwards. Targets include search result components, a discovery adapter, a discovery
        // and a tag.
        val rows = listOf(
            Triple(SearchResultAppLinkComponent(activity, SearchResultAppLinkModel(AppLinkData("https://app/x/5"))), 5, WebUiFragment::class.java),
            Triple(SearchResultArticleComponent(activity, SearchResultPostModel(post)), 6, PostDetailFragment::class.java),
            Triple(SearchResultCommentComponent(activity, SearchResultCommentModel(CommentData(77, 31))), 7, PostDetailFragment::class.java),
            Triple(SearchResultEventComponent(activity, SearchResultEventModel(Event(32, true, 2))), 8, PostDetailFragment::class.java),
            Triple(SearchResultEventPageComponent(activity, SearchResultPageModel(5), activity), 9, FlexSpaceFragment::class.java),
            Triple(SearchResultFlexSpaceComponent(activity, SearchResultFlexSpaceModel(FlexSpace(5))), 10, FlexSpaceFragment::class.java),
            Triple(SearchResultMemberComponent(activity, SearchResultMemberModel(MemberData(3))), 11, ProfileFragment::class.java),
            Triple(SearchResultPollComponent(activity, SearchResultPollModel(PostData(33, "poll"))), 12, PostDetailFragment::class.java),
            Triple(SearchResultSimplePostComponent(activity, SearchResultPostModel(post)), 13, PostDetailFragment::class.java),
            Triple(SearchResultSpacePageComponent(activity, SearchResultPageModel(5), activity), 14, FlexSpaceFragment::class.java),
            Triple(DiscoveryMembersAdapter(BaseDiscovery("https://app/members")), 16, WebUiFragment::class.java),
            Triple(BaseDiscovery("https://app/spaces"), 19, WebUiFragment::class.java),
            Triple(Tag(5, "news"), 25, FlexSpaceFragment::class.java),
        )
        for ((target, kind, screen) in rows) {
            // Captured so the wait demands a new fragment. Consecutive rows such as kinds 9 and 10
            // both expect FlexSpaceFragment, and without the identity check the second row would
            // pass on the first row's screen.
            val before = top()
            ClickDispatcher(target, kind).onClick(View(activity))
            waitFor("kind $kind's screen") { top().let { it !== before && screen.isInstance(it) } }
            // Arguments of the new top fragment; only kinds 7 and 8 have extra keys checked.
            val args = top()!!.arguments
            // Kind 7 must carry the id of the clicked comment, 77 from CommentData(77, 31). Kind 8
            // must carry the instance index 2 given to Event(32, true, 2).
            if (kind == 7) assertEquals(77L, args!!.getLong("scroll_to_comment_id"))
            if (kind == 8) assertEquals(2, args!!.getInt("instance_index"))
        }
    }

    @Test
    fun aCommentWhosePostFailsToLoadShowsTheError() {
        app.startMainActivity()
        // Post 99 is never seeded in this test, so loading the comment's parent post fails and the
        // dispatcher must report the error in a dialog.
        ClickDispatcher(SearchResultCommentComponent(context, SearchResultCommentModel(CommentData(77, 99))), 7).onClick(View(context))
        // Matching on the simple class name accepts any class named AlertDialog, whatever package
        // it comes from.
        waitFor("the error") { ShadowDialog.getLatestDialog()?.let { it.isShowing && it.javaClass.simpleName == "AlertDialog" } == true }
    }

    @Test
    fun rsvpNoneIsSentThenTheInfoRefreshes() {
        app.startMainActivity()
        val composite = EventInfoComposite(EventPost(EventPassData(""), 40))
        // Kind 3 on the info composite sends an RSVP of "none" for event 40 and then refreshes the
        // composite.
        ClickDispatcher(composite, 3).onClick(View(context))
        // A stateVersion of exactly 1 shows that the refresh ran once.
        waitFor("the refresh") { composite.model.stateVersion == 1 }
        // The backend keeps the posted RSVPs as a JSON array, and the first entry's response field
        // must be none.
        assertEquals("none", app.backend.get("/events/40/rsvps")!!.asJsonArray[0].asJsonObject["response"].asString)
    }

    @Test
    fun videoDialogClosesAndAssetDownloads() {
        val activity = app.startMainActivity()
        val dialog = VideoDialog()
        // idle lets the pending fragment transaction run, so requireView, which throws when there
        // is no view, can succeed.
        FragmentNavigator.showDialog(dialog)
        idle()
        // A click on the dialog's root view must dismiss it. idle lets the removal finish before
        // isAdded is read.
        dialog.requireView().performClick()
        idle()
        assertFalse(dialog.isAdded)

        // Kind 4 on an asset enqueues a download of its URL with the system DownloadManager.
        // Robolectric's shadow records each enqueued request, and index 0 is the first one.
        ClickDispatcher(AssetData("https://files/a.pdf"), 4).onClick(View(activity))
        val manager = shadowOf(context.getSystemService(DownloadManager::class.java))
        assertEquals("https://files/a.pdf", shadowOf(manager.getRequest(0)).uri.toString())
    }

    // Kind 22.
    @Test
    fun chatLinkOpensTheUrl() {
        val activity = app.startMainActivity()
        // The link opens as an external activity whose data is the message's URL.
        // nextStartedActivity returns the intent that Robolectric recorded.
        ChatLinkComponent(activity).apply { model = ChatLinkModel(ChatMessageData(1, UserData(1, "A", 7), "https://example.org")) }.rootView.performClick()
        assertEquals("https://example.org", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun ambassadorInviteRunsCallbackSendsEventOpensInvite() {
        app.startMainActivity()
        var called = false
        // The callback is checked right after the click with no waiting, so it must run
        // synchronously. The screen and the analytics event are awaited because they arrive later.
        AmbassadorCardComponent().apply { inviteCallback = MNConsumer { called = true } }.rootView.performClick()
        assertTrue(called)
        waitFor("the invite screen") { top() is InviteFragment }
        waitFor("the event") { app.backend.get("/analytics/events") != null }
        // The first recorded analytics event must carry network id 7.
        assertEquals(7L, app.backend.get("/analytics/events")!!.asJsonArray[0].asJsonObject["network_id"].asLong)
    }

    // Kind 24.
    @Test
    fun clipboardFieldCopies() {
        app.startMainActivity()
        var copied = false
        // The model holds the text to copy, a style whose message is shown as a toast, and an
        // action the tap must run.
        ClipboardFieldComponent(context).apply {
            model = ClipboardFieldModel("invite-link", ClipboardFieldModel.Style(MNString.fromString("Copied!")), MNAction { copied = true })
        }.rootView.performClick()
        assertTrue(copied)
        // The clipboard's first item must hold exactly the model's text.
        assertEquals("invite-link", context.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        assertEquals("Copied!", ShadowToast.getTextOfLatestToast())
    }

    // Kind 27.
    @Test
    fun savedNetworkSwitches() {
        app.startMainActivity()
        // Network 8 is seeded so that a switch to it can load.
        app.backend.put("/networks/8", """{"id": 8, "name": "Other"}""")
        // The same item is tapped first with a null network id and then with 8. The wait passes
        // only once the session's network id is 8.
        ExternalNetworkListItemComponent(context).apply { model = ExternalNavigateToNetworkListItem("Other", null) }.rootView.performClick()
        ExternalNetworkListItemComponent(context).apply { model = ExternalNavigateToNetworkListItem("Other", 8) }.rootView.performClick()
        waitFor("the switch") { AppSession.network?.id == 8L }
    }

    @Test
    fun playerSettingsAndAutoAudio() {
        val activity = app.startMainActivity()
        // The control view is added to the activity's decor view so it is attached to the window
        // during the test.
        val view = PlayerControlView(activity)
        (activity.window.decorView as ViewGroup).addView(view)
        val player = ExoPlayer.Builder(activity).build()
        // Audio is disabled up front so the test can see kind 29 enable it again.
        player.trackSelectionParameters = player.trackSelectionParameters.buildUpon().setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, true).build()
        view.j0 = player
        // Kind 28 on the control view must leave view.k showing.
        ClickDispatcher(view, 28).onClick(view)
        assertTrue(view.k.isShowing)
        // Kind 29 must undo the audio disable, leave "Auto" at index 1 of view.f.b, and hide what
        // kind 28 showed.
        ClickDispatcher(f(view), 29).onClick(view)
        assertFalse(C.TRACK_TYPE_AUDIO in player.trackSelectionParameters.disabledTrackTypes)
        assertEquals("Auto", view.f.b[1])
        assertFalse(view.k.isShowing)
        // An ExoPlayer holds resources until it is released, so the test releases it at the end.
        player.release()
    }
}
