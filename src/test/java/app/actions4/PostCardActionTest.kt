/*
 * Drives PostCardAction with an event card and an index, then checks the effect: clipboard and
 * toasts, alert dialogs, or the fragment left on top. Both run and click idle the main looper
 * before reading the top fragment, so each check sees the finished transaction. There are two
 * cards, one recurring and one single, because several indices behave differently for them. For
 * the recurring card those indices either pick an instance-specific web path or first ask whether
 * to act on one instance or on all of them.
 */
package app.actions4

import android.content.ClipboardManager
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.syrino.android.data.json.PostData
import com.syrino.android.data.models.Event
import com.syrino.android.features.content.posts.moving.fragments.MovePostFragment
import com.syrino.android.features.events.screens.EventDeletePopup
import com.syrino.android.features.events.screens.EventMessageAllPopup
import com.syrino.android.features.feed.models.EventCard
import com.syrino.android.features.webui.WebUiFragment
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.dialogText
import com.syrino.android.testing.idle
import com.syrino.android.testing.top
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class PostCardActionTest : AppTest() {
    /**
     * Both cards share post 12 and event 3; only the recurring one carries 2, which appears as
     * instances/2 in the expected web paths.
     */
    private val recurring = EventCard(PostData(12, "event"), Event(3, true, 2))
    private val single = EventCard(PostData(12, "event"), Event(3, false, 0))

    @Before
    fun start() {
        app.startMainActivity()
    }

    private fun run(card: EventCard, index: Int): Fragment? {
        PostCardAction(card, index).run()
        idle()
        return top()
    }

    /**
     * Reads the most recent dialog Robolectric recorded, so it must be called after the step that
     * opened it.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog
    private fun click(which: Int): Fragment? {
        dialog().getButton(which).performClick()
        idle()
        return top()
    }

    @Test
    fun copyAndNoticeShowToasts() {
        run(single, 0)
        // Index 0 copies the post id, 12, into the clipboard as text.
        assertEquals("12", app.activity.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        assertEquals("event ID copied", ShadowToast.getTextOfLatestToast())
        run(single, 10)
        assertEquals("This event is up to date", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun infoAndMoveDialogs() {
        run(single, 1)
        assertEquals("This event can be changed on the web.", dialogText())
        assertEquals("OK", dialog().getButton(DialogInterface.BUTTON_POSITIVE).text)
        run(single, 11)
        assertEquals("Moved events show in the space you pick.", dialogText())
        // Confirming the move dialog opens MovePostFragment for the card's post, 12.
        assertEquals(12L, (click(DialogInterface.BUTTON_POSITIVE) as MovePostFragment).card.postId)
    }

    @Test
    fun eventKindsOpenTheirScreens() {
        // Every expected path lies under /networks/7/events/3/, so index 4 resolves to
        // instances/2/settings on the recurring card but to plain settings on the single one.
        val web = { path: String -> { f: Fragment? -> (f as WebUiFragment).path == "/networks/7/events/3/$path" } }
        for ((card, index, shown) in listOf<Triple<EventCard, Int, (Fragment?) -> Boolean>>(
            Triple(single, 3, { it is EventDeletePopup }),
            Triple(recurring, 4, web("instances/2/settings")),
            Triple(single, 4, web("settings")),
            Triple(recurring, 5, web("settings")),
            Triple(recurring, 6, { (it as EventMessageAllPopup).isSingleInstance }),
            Triple(recurring, 7, { !(it as EventMessageAllPopup).isSingleInstance }),
            Triple(recurring, 8, web("instances/2/edit")),
            Triple(recurring, 9, web("edit")),
            Triple(single, 12, { (it as EventMessageAllPopup).isSingleInstance }),
            Triple(single, 13, web("settings")))) {
            // The index is the failure message, so a failing row names its case.
            assertTrue("$index", shown(run(card, index)))
        }
    }

    @Test
    fun recurringEventsAskSingleOrAll() {
        // For the recurring card, indices 12 and 13 open a single-or-all dialog instead of acting
        // at once; the negative button picks the single instance.
        run(recurring, 12)
        assertTrue((click(DialogInterface.BUTTON_NEGATIVE) as EventMessageAllPopup).isSingleInstance)
        run(recurring, 13)
        assertEquals("/networks/7/events/3/settings", (click(DialogInterface.BUTTON_POSITIVE) as WebUiFragment).path)
    }
}
