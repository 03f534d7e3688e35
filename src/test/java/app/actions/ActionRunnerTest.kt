/*
 * Robolectric tests for ActionRunner, which is built with different targets plus a kind number and
 * then run once. Each test sets up what that kind touches: a coursework model, a notification
 * switch, a chat, the post screen, the live screen or an event card. It then runs the action and
 * checks the state, navigation, permission request or shared text that follows.
 */
package app.actions

import androidx.core.os.bundleOf
import android.Manifest
import android.content.Intent
import androidx.fragment.app.Fragment
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.data.json.chat.ConversationData
import com.syrino.android.data.models.Tag
import com.syrino.android.data.models.User
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.features.feed.components.coursework.CourseItemCard
import com.syrino.android.features.course.data.Course
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.data.json.PostData
import com.syrino.android.data.models.Event
import com.syrino.android.features.feed.components.coursework.CourseworkCompositeModel
import com.syrino.android.features.feed.models.EventCard
import com.syrino.android.features.feed.screens.PostFragment
import com.syrino.android.features.feed.screens.TagFeedFragment
import com.syrino.android.features.live.data.ChimeMeetingData
import com.syrino.android.features.live.models.LiveSpace
import com.syrino.android.features.live.views.fragments.LiveBroadcastFragment
import com.syrino.android.features.settings.fragments.SpaceManagementFragment
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.idle
import com.syrino.android.testing.top
import com.syrino.android.ui.components.SwitchModel
import com.syrino.android.ui.dialogs.FullScreenContainerDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ActionRunnerTest : AppTest() {
    @Test
    fun type0MarksAVisitedItemAndRunsTheCallback() {
        // lockedSub starts set so the run can be seen clearing it.
        val model = CourseworkCompositeModel(Course(3, "Composting"), CourseItemCard(12, listOf("visited")), OwnableSpace(21, "Garden Club"), "Seed Circle").apply { lockedSub = "Locked" }
        var visits = 0
        ActionRunner(model, true) { visits++ }.run()
        // The visited flag, the cleared subtitle and exactly one callback run are checked in one
        // assertion.
        assertEquals(Triple(true, null, 1), Triple(model.isVisited, model.lockedSub, visits))
    }

    @Test
    fun type1SavesTheNotificationToggle() {
        app.startMainActivity()
        // Space id 3 is the id expected later in the member's disabled-notification set.
        val fragment = SpaceManagementFragment().apply { arguments = bundleOf("space" to FlexSpace(3)) }
        val switch = SwitchModel().apply { isBusy = true }
        // false turns notifications off: the switch stops being busy, and space 3 joins the
        // disabled set.
        ActionRunner(switch, fragment, false, 1).run()
        assertEquals(Triple(false, false, setOf(3L)), Triple(switch.isBusy, fragment.space.receiveNotifications, User.current().notificationDisabledSpaceIds))
        // true turns them back on and empties the set again.
        ActionRunner(switch, fragment, true, 1).run()
        assertTrue(fragment.space.receiveNotifications && User.current().notificationDisabledSpaceIds.isEmpty())
    }

    @Test
    fun type2HandsOnTheChatWithItsArguments() {
        var made: Fragment? = null
        val conversation = Conversation(ConversationData(40, 40, "Chat", null))
        // The consumer receives the built chat fragment rather than having it shown.
        ActionRunner(MNConsumer<Fragment> { made = it }, conversation, true, 2).run()
        // The arguments carry conversation 40 and the input-focused flag taken from the true
        // passed in.
        assertEquals(40L to true, (made!!.requireArguments().getSerializable("conversation") as Conversation).id to made!!.requireArguments().getBoolean("input_focused"))
    }

    @Test
    fun type3LeavesThePostScreenOrGoesToTheTagFromTheContainer() {
        val activity = app.startMainActivity()
        val post = PostFragment.create().apply { show() }
        idle()
        // With no container involved, a successful post leaves the post screen.
        post.onPosted(true, null)
        idle()
        assertFalse(top() is PostFragment)
        // Second pass: the post screen shows again, with a full-screen container dialog above it.
        post.show()
        FullScreenContainerDialog().show(activity.supportFragmentManager, FullScreenContainerDialog.TAG)
        idle()
        // Marking the screen as inside a container makes onPosted close that dialog and open the
        // tag's feed instead.
        post.fragmentContainer.value = true
        post.onPosted(false, Tag(5, "news"))
        idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag(FullScreenContainerDialog.TAG))
        // The new feed shows tag 5, the tag handed to onPosted.
        assertEquals(5L, (top() as TagFeedFragment).tag.id)
    }

    @Test
    fun type4AsksForTheMicrophoneAndJoinsTheMeeting() {
        val activity = app.startMainActivity()
        val live = LiveBroadcastFragment().apply { show() }
        idle()
        live.viewModel.liveSpace = LiveSpace(transmitting = true)
        // Kind 4 gets the meeting data for m-1 and the false value.
        ActionRunner(live, ChimeMeetingData("m-1"), false, 4).run()
        // Robolectric records the request, so the test can check that RECORD_AUDIO alone was asked
        // for.
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        // After the request, the success flag is set and the meeting with id m-1 is stored on the
        // screen.
        assertEquals(true to "m-1", live.onAudioPermissionSucceeded to live.meeting!!.meetingId)
    }

    @Test
    fun otherTypesShareTheCardOrItsEventInstance() {
        val activity = app.startMainActivity()
        val card = EventCard(PostData(1, "event", shareUrl = "https://syrino.test/e/1"), Event(3, true, 2))
        // false expects the post's link unchanged; true expects the link with instance=2 appended.
        for ((value, text) in listOf(false to "https://syrino.test/e/1", true to "https://syrino.test/e/1?instance=2")) {
            ActionRunner(activity, card, value, 5).run()
            // The started activity is a chooser whose wrapped intent carries the shared text in
            // EXTRA_TEXT.
            val chooser = shadowOf(activity).nextStartedActivity
            assertEquals(text, (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT))
        }
    }
}
