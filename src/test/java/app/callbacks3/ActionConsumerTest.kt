/*
 * Checks what an ActionConsumer built for an id does with the value it accepts, with the main
 * activity started before each test. accept feeds one value and then idles, so posted dialogs,
 * toasts and fragment changes are in place before the assertions run. Error ids show the message
 * in a dialog or a toast and, for most ids, close the loading dialog. Other ids open a screen or
 * update a space's events.
 */
package app.callbacks3

import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.course.screens.LockedContentFragment
import com.syrino.android.features.webui.WebUiFragment
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.dialogText
import com.syrino.android.testing.idle
import com.syrino.android.testing.top
import com.syrino.android.testing.waitFor
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.fragments.MBFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class ActionConsumerTest : AppTest() {
    @Before
    fun start() {
        app.startMainActivity()
    }

    private fun accept(id: Int, value: Any?) {
        ActionConsumer(id).accept(value)
        idle()
    }

    @Test
    fun errorIdsCloseLoadingAndShowTheMessage() {
        // Ids 25 and 99 show a toast instead of a dialog, and 5 and 14 leave the loading dialog
        // open while the rest close it.
        for (id in listOf(5, 14, 15, 23, 24, 26, 25, 99)) {
            LoadingDialog.showDark()
            // Kept before accept, since the error dialog becomes the latest dialog afterwards.
            val loading = ShadowDialog.getLatestDialog()
            accept(id, CommandError("failed $id"))
            if (id == 25 || id == 99) {
                assertEquals("failed $id", ShadowToast.getTextOfLatestToast())
            } else {
                assertEquals("failed $id", dialogText())
                // Dismissed so the next id's dialog text is read from a new dialog.
                ShadowDialog.getLatestDialog().dismiss()
            }
            if (id != 5 && id != 14) assertFalse("id $id", loading.isShowing)
        }
    }

    @Test
    fun errorDialogOfId15GoesBackWhenClosed() {
        val failed = MBFragment().also { FragmentNavigator.showFragment(it); idle() }
        accept(15, CommandError("failed"))
        ShadowDialog.getLatestDialog().dismiss()
        idle()
        // Closing the error dialog of id 15 takes the failed screen off the top.
        assertFalse(top() === failed)
    }

    @Test
    fun screenIdsOpenTheLockedContentAndTheWelcomeChecklist() {
        accept(22, FlexSpace(5))
        // Id 22 opens locked content for the given space, and id 7 ignores its value and opens the
        // welcome checklist web screen.
        assertEquals(5L, (top() as LockedContentFragment).space.id)
        accept(7, null)
        assertEquals("/networks/7/welcome_checklist", (top() as WebUiFragment).path)
    }

    @Test
    fun spaceIdMarksNewEventsAndChecksForLiveOnes() {
        app.backend.put("/spaces/5/live_events/1", """{"id": 1}""")
        val space = OwnableSpace(5)
        accept(9, space)
        // Id 9 marks the space as having live events and records its events as seen on the
        // backend, both asynchronously.
        waitFor("the live events") { space.eventFeature.hasLiveEvents }
        waitFor("the events marked seen") { app.backend.get("/spaces/5/events_seen") != null }
    }
}
