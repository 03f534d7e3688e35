/*
 * Each test passes a posting function to sent, which starts collecting the bus, runs the post and
 * returns the first event emitted. The event's type is then checked, and for coursework also the
 * space id taken from the feed update data.
 */
package app.dispatch4

import com.syrino.android.app.events.EventBus
import com.syrino.android.app.realtime.events.UserActivityEvent
import com.syrino.android.data.json.FeedUpdateData
import com.syrino.android.features.flexspaces.api.NewCourseworkAvailableEvent
import com.syrino.android.features.user.api.UserUpdatedEvent
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** postUserUpdatedEvent and postCourseworkEvent. */
class UserActivityEventsTest {
    private fun sent(post: suspend () -> Unit) = runBlocking {
        // UNDISPATCHED runs the collector up to its first suspension right away, so it is already
        // waiting on the bus when post() emits.
        val event = async(start = CoroutineStart.UNDISPATCHED) { EventBus.events.first() }
        post()
        // await returns the first event seen and ends runBlocking with that value as sent's
        // result.
        event.await()
    }

    @Test
    fun userUpdateIsPostedOnTheEventBus() {
        assertTrue(sent { postUserUpdatedEvent(UserActivityEvent()) } is UserUpdatedEvent)
    }

    @Test
    fun newCourseworkIsPostedWithItsSpace() {
        val event = sent { postCourseworkEvent(UserActivityEvent(), FeedUpdateData(31)) }
        // The 31 given to FeedUpdateData should come back as the event's spaceId.
        assertEquals(31L, (event as NewCourseworkAvailableEvent).spaceId)
    }
}
