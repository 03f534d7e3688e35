/*
 * Checks that sending a GlobalLiveSpacesEvent on the EventBus makes an open EventsFragment load
 * its live spaces from the backend.
 */
package app.callbacks2

import com.syrino.android.app.events.EventBus
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.features.events.screens.EventsFragment
import com.syrino.android.features.live.api.GlobalLiveSpacesEvent
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.idle
import com.syrino.android.testing.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class LiveSpacesEventCollectorTest : AppTest() {
    @Test
    fun liveSpacesEventReloadsTheEventsScreensLiveSpaces() {
        app.startMainActivity()
        val fragment = EventsFragment()
        FragmentNavigator.showFragment(fragment)
        // Lets the fragment transaction complete before the event is sent.
        idle()
        // Live space 3 is the only entry the backend can return.
        app.backend.put("/networks/7/live_spaces/3", """{"id": 3}""")
        // send suspends, so it runs inside runBlocking, and the reload ends later, hence the wait.
        runBlocking { EventBus.send(GlobalLiveSpacesEvent()) }
        waitFor("the live spaces") { fragment.liveSpaces.isNotEmpty() }
        assertEquals(3L, fragment.liveSpaces.single().id)
    }
}
