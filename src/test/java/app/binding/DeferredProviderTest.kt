/*
 * Checks DeferredProvider on a countdown action and returning Unit. It also covers several models:
 * search clearing, draft dirty marking, the people explorer's space, the streak calendar's week
 * ends and profile refresh. Screen tests start the main activity and idle or poll before
 * asserting.
 */
package app.binding

import android.os.Bundle
import app.deeplink.DeferredAction
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.data.models.*
import com.syrino.android.features.content.shared.data.DraftQuickPost
import com.syrino.android.features.peopleexplorer.models.PeopleExplorerLoader
import com.syrino.android.features.peopleexplorer.views.fragments.PeopleExplorerListFragment
import com.syrino.android.features.profile.components.*
import com.syrino.android.features.profile.models.YourProfileFragmentModel
import com.syrino.android.testing.*
import com.syrino.android.ui.components.search.SearchModel
import java.time.*
import java.util.concurrent.atomic.AtomicInteger
import org.junit.*
import org.junit.Assert.*

class DeferredProviderTest : AppTest() {
    @Test
    fun sideEffectsRunAndGiveUnit() {
        var ran = false
        // The countdown's follow-up runs on the call that takes it to zero.
        val provider = DeferredProvider(DeferredAction(AtomicInteger(2), MNAction { ran = true }, 12), 2)
        // Starting from 2, the first call leaves one step to go, so only Unit comes back and ran
        // stays false.
        assertEquals(Unit, provider())
        assertFalse(ran)
        provider()
        assertTrue(ran)

        val search = SearchModel()
        search.textFieldState.edit { append("query") }
        search.clear()
        // Clearing empties the text field state typed into just above.
        assertEquals("", search.textFieldState.text.toString())

        val draft = DraftQuickPost()
        draft.notifyAssetChange()
        assertEquals(true, draft.dirtyState.value)
    }

    @Test
    fun thePeopleExplorerListsTheGivenSpaceOrTheNetwork() {
        app.startMainActivity()
        // A space_id argument of 33 lists that space; with no arguments the loader uses 7.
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
            // From 10 March with three weeks shown, the ends come back newest first, seven days
            // apart: 16, 9 and 2 March.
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
        // Refreshing a profile that has no person is expected to return without throwing.
        YourProfileFragmentModel(null).refresh()
    }
}
