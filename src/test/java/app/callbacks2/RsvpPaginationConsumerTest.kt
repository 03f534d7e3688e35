/*
 * Checks that the previous and next links of an RsvpMembersList, opened for event 3 at instance 1,
 * load the RSVPs of the instance on either side. Clicking marks the link busy with a spinner
 * alignment of 0 or 2, and once loading ends the list's instance index and member names match that
 * neighbour's data.
 */
package app.callbacks2

import com.syrino.android.features.events.screens.RsvpMembersList
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class RsvpPaginationConsumerTest : AppTest() {
    @Test
    fun eachDirectionLoadsItsNeighbouringInstance() {
        app.backend.put("/events/3/instances/0/rsvps/1", """{"id": 1, "name": "Ann", "response": "yes"}""")
        app.backend.put("/events/3/instances/2/rsvps/2", """{"id": 2, "name": "Bob", "response": "no"}""")
        for ((direction, style, index, name) in listOf(Quad(0, 0, 0, "Ann"), Quad(1, 2, 2, "Bob"))) {
            val list = RsvpMembersList.create(3, 1)
            val link = if (direction == 0) list.previousLink else list.nextLink
            (if (direction == 0) list.onPreviousClick else list.onNextClick).accept(link)
            assertTrue(link.isBusy)
            assertEquals(style, link.spinnerAlignment)
            waitFor("the page") { !link.isBusy }
            assertEquals(index to listOf(name), list.instanceIndex to list.members.map { it.name })
        }
    }

    /**
     * One row: which link to click, the spinner alignment while it loads, and the expected
     * instance index and member name.
     */
    private data class Quad(val direction: Int, val style: Int, val index: Int, val name: String)
}
