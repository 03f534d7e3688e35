/*
 * Tests assorted callback kinds reached through DispatchCallback and through model and data
 * methods. These cover supplemental data for a profile preview, the order of dismissal steps in
 * the preview dialog, and view model factories built from fragment arguments. They also cover
 * analytics, location picking and feed refresh against the fake backend, a quiz results adapter,
 * and realtime video updates applied to feed cards. DispatchCallback objects are built from a
 * target and a kind number and invoked directly with (); the factory kinds return a value the test
 * casts to ViewModelProvider.Factory. Most checks read state right after the call, and backend
 * round trips are awaited with waitFor.
 */
package app.callbacks

import com.syrino.android.testing.AppTest
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.syrino.android.R
import com.syrino.android.data.json.MemberData
import com.syrino.android.data.json.PostData
import com.syrino.android.data.json.VideoThumbnailCapturedData
import com.syrino.android.data.json.VideoTranscodingFinishedData
import com.syrino.android.features.automations.data.AutomationDialogTriggeredData
import com.syrino.android.features.automations.dialogs.AutomationOnScreenDialog
import com.syrino.android.features.automations.viewmodels.AutomationOnScreenViewModel
import com.syrino.android.features.customfields.models.CustomField
import com.syrino.android.features.customfields.screens.CustomFieldsDrilldownFragment
import com.syrino.android.features.customfields.viewmodels.CustomFieldsDrilldownFragmentModel
import com.syrino.android.features.feed.models.Feed
import com.syrino.android.features.feed.models.FeedInstance
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.features.location.screens.LocationDrilldownFragment
import com.syrino.android.features.profile.models.SupplementalDataState
import com.syrino.android.features.profile.models.preview.ProfilePreviewDialogModel
import com.syrino.android.features.profile.screens.preview.ProfilePreviewDialog
import com.syrino.android.features.profile.viewmodels.ProfileEditFragmentModel
import com.syrino.android.features.quiz.components.QuizResultsComponentBinder
import com.syrino.android.features.quiz.components.QuizResultsComposite
import com.syrino.android.features.quiz.components.QuizResultsItemComponent
import com.syrino.android.features.quiz.components.QuizResultsModel
import com.syrino.android.testing.idle
import com.syrino.android.testing.top
import com.syrino.android.testing.waitFor
import com.syrino.android.ui.components.ViewComponent
import com.syrino.android.ui.components.recycler.ComponentAdapter
import com.syrino.android.ui.views.IconView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowToast
import org.junit.Test

class DispatchCallbackTest : AppTest() {
    @Test
    fun previewDialogCallbacks() {
        val activity = app.startMainActivity()
        val model = ProfilePreviewDialogModel()
        // Only reading handleLoadedPerson must not load anything. The state stays null until the
        // kind 1 callback runs below with a person set.
        model.handleLoadedPerson
        assertNull(model.supplementalDataState)
        model.person = MemberData(2)
        // Kind 1 on the preview model, with member 2 set as the person, must mark the supplemental
        // data as Success.
        DispatchCallback(model, 1)()
        assertEquals(SupplementalDataState.Success, model.supplementalDataState)
        // close runs onDismiss while the dialog is still open, then dismisses it
        val dialog = ProfilePreviewDialog()
        var openAtDismiss = false
        // Records isAdded at the moment onDismiss runs. It is true only if close calls onDismiss
        // before removing the dialog.
        dialog.onDismiss = { openAtDismiss = dialog.isAdded }
        // showNow commits the transaction at once, so the dialog is added before close is called.
        dialog.showNow(activity.supportFragmentManager, null)
        dialog.close()
        // Lets the dismissal transaction finish before isAdded is checked.
        idle()
        assertTrue(openAtDismiss)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun argumentKindsGiveTheArgumentOrTheirDefault() {
        // Local helper that sets a fragment's arguments from key and value pairs and returns the
        // fragment, so it can be passed straight into DispatchCallback.
        fun <T : Fragment> T.with(vararg args: Pair<String, Any?>) = apply { arguments = bundleOf(*args) }
        val field = CustomField("Team")
        // Kinds 19 and 26 yield a view model factory that reads the fragment's argument.
        // assertSame proves the created model holds the very object put in the bundle, not an
        // equal copy.
        val fieldModel = (DispatchCallback(CustomFieldsDrilldownFragment().with("custom_field" to field), 19)() as ViewModelProvider.Factory)
            .create(CustomFieldsDrilldownFragmentModel::class.java)
        assertSame(field, fieldModel.customField)
        val trigger = AutomationDialogTriggeredData("Welcome")
        val automation = (DispatchCallback(AutomationOnScreenDialog().with("triggerData" to trigger), 26)() as ViewModelProvider.Factory)
            .create(AutomationOnScreenViewModel::class.java)
        assertSame(trigger, automation.triggerData)
    }

    @Test
    fun memberClickLocationPickerAndFeedRefreshReachTheBackend() {
        app.startMainActivity()
        // Logs a click on member 9. The analytics event records it as object type user, with the
        // id as the string "9".
        MemberData(9).logSegmentListClick()
        waitFor("the analytics event") { app.backend.get("/analytics/events") != null }
        val event = app.backend.get("/analytics/events")!!.asJsonArray[0].asJsonObject
        // Comparing pairs checks both fields in one assertion and shows both in a failure message.
        assertEquals("user" to "9", event["object_type"].asString to event["object_id"].asString)
        val edit = ProfileEditFragmentModel()
        // Picking a location opens the location drilldown screen and leaves locationResult created
        // but not completed.
        edit.pickLocation()
        idle()
        assertTrue(top() is LocationDrilldownFragment)
        assertFalse(edit.locationResult!!.isCompleted)
        // Seeded with one item, so the refresh of feed 5 ends with exactly one item.
        app.backend.put("/spaces/5/feed", """{"items": [{"id": 1}]}""")
        val feed = FeedInstance(5)
        feed.refresh()
        waitFor("the feed") { feed.items.size == 1 }
    }

    @Test
    fun quizResultsAdapterAndIcon() {
        val activity = app.startMainActivity()
        val composite = QuizResultsComposite(activity, QuizResultsModel(listOf("a", "b")))
        // The composite's adapter must be a ComponentAdapter whose data is the model's list and
        // whose only binder is the quiz results binder. The item's icon must wrap an IconView.
        val adapter = composite.adapter as ComponentAdapter
        assertEquals(listOf("a", "b"), adapter.model.data)
        assertTrue(adapter.binders.single() is QuizResultsComponentBinder)
        assertTrue((QuizResultsItemComponent(activity).icon as ViewComponent).wrappedView is IconView)
    }

    @Test
    fun realtimeVideoUpdatesEveryMatchingCardAndToastsOnlyTheOwnersCompletedVideo() {
        val activity = app.startMainActivity()
        // Cards 1 and 2 share video v1 and card 3 has v2. They are registered in the shared
        // Feed.cards map by id so realtime data can find them.
        val cards = (1L..3L).map { PostCard(PostData(it, "post")).apply { mainVideoExternalAssetId = if (it < 3) "v1" else "v2" } }
        cards.forEach { Feed.cards[it.id] = it }
        // A thumbnail for v1 updates every card with that video and no card with another one.
        // Cards 1 and 2 get thumb.png, and card 3 stays null.
        VideoThumbnailCapturedData("v1", "thumb.png").onReceived()
        assertEquals(listOf("thumb.png", "thumb.png", null), cards.map { it.mainVideoThumbnailUrl })
        // Card 3's status is updated, but this completion shows no toast. With the arguments 2 and
        // 1, a toast appears only once the status is complete, not while it is processing.
        VideoTranscodingFinishedData(3, 2, "complete").onReceived()
        assertEquals("complete", cards[2].mainVideoAssetStatus)
        assertEquals(0, ShadowToast.shownToastCount())
        VideoTranscodingFinishedData(2, 1, "processing").onReceived()
        assertEquals(0, ShadowToast.shownToastCount())
        VideoTranscodingFinishedData(2, 1, "complete").onReceived()
        assertEquals(activity.getString(R.string.video_ready), ShadowToast.getTextOfLatestToast())
        // Feed.cards is shared across tests, so the cards are removed to keep them from reaching
        // later tests.
        Feed.cards.clear()
    }
}
