/*
 * Runs ActionDispatcher for each kind and checks its effect on the main activity. Depending on the
 * kind, it dismisses the full-screen container or opens the profile editor scrolled to the
 * network's primary custom field. Other kinds open the member's own profile, log an invite-link
 * share, or close the loading dialog with an optional toast. Backend responses are put before the
 * activity starts wherever a kind reads them.
 */
package app.actions5

import com.syrino.android.features.profile.constants.ProfileEditScrollTarget
import com.syrino.android.features.profile.screens.ProfileEditFragment
import com.syrino.android.features.profile.screens.ProfileFragment
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.idle
import com.syrino.android.testing.top
import com.syrino.android.testing.waitFor
import com.syrino.android.ui.dialogs.FullScreenContainerDialog
import com.syrino.android.ui.dialogs.LoadingDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class ActionDispatcherTest : AppTest() {

    @Test
    fun kinds0And6DismissTheContainerDialog() {
        val activity = app.startMainActivity()
        for (kind in listOf(0, 6)) {
            // A fresh container is shown under its tag each round, so both kinds are checked
            // against a dialog that is present.
            FullScreenContainerDialog().show(activity.supportFragmentManager, FullScreenContainerDialog.TAG)
            idle()
            ActionDispatcher(kind).run()
            idle()
            assertNull(activity.supportFragmentManager.findFragmentByTag(FullScreenContainerDialog.TAG))
        }
    }

    @Test
    fun kinds1And3OpenTheProfileEditorAtThePrimaryField() {
        // The network's primaryCustomField id, 12, is what the editor's scroll target must point
        // at.
        app.backend.put("/networks/7", """{"id": 7, "name": "Test Network", "primaryCustomField": {"id": 12}}""")
        val activity = app.startMainActivity()
        for (kind in listOf(1, 3)) {
            ActionDispatcher(kind).run()
            idle()
            val editor = top() as ProfileEditFragment
            assertEquals(ProfileEditScrollTarget.CustomField(12), editor.scrollTarget)
            // Pops the editor so the next kind's editor is the one found on top.
            activity.supportFragmentManager.popBackStackImmediate()
        }
    }

    @Test
    fun kind2OpensOwnProfile() {
        val activity = app.startMainActivity()
        ActionDispatcher(2).run()
        waitFor("the profile") { top() is ProfileFragment }
        // The profile opened for kind 2 belongs to user id 1 here.
        assertEquals(1L, (top() as ProfileFragment).userId)
    }

    @Test
    fun kind4LogsTheInviteLinkShare() {
        app.startMainActivity()
        ActionDispatcher(4).run()
        waitFor("the event") { app.backend.get("/analytics/events") != null }
        // The first analytics event carries network 7 twice: as a string parent id and as a
        // numeric owning space id.
        val event = app.backend.get("/analytics/events")!!.asJsonArray[0].asJsonObject
        assertEquals("members_explore_empty_space_invite_link", event["share_event"].asString)
        assertEquals("7", event["object_parent_id"].asString)
        assertEquals(7L, event["owning_space_id"].asLong)
        assertEquals("referral link", event["channel"].asString)
    }

    @Test
    fun kinds8And9CloseLoadingAnd9ShowsTheToast() {
        app.startMainActivity()
        for (kind in listOf(8, 9)) {
            LoadingDialog.showDark()
            ActionDispatcher(kind).run()
            assertFalse(ShadowDialog.getLatestDialog().isShowing)
        }
        // The toast is read after kind 9, the last one run, so it reflects that kind.
        assertEquals("Done", ShadowToast.getTextOfLatestToast())
    }
}
