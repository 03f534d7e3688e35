package app.callbacks2

import com.syrino.android.app.events.EventBus
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.features.events.screens.EventsFragment
import com.syrino.android.features.live.api.GlobalLiveSpacesEvent
import com.syrino.android.testing.AppRule
import com.syrino.android.testing.idle
import com.syrino.android.testing.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LiveSpacesEventCollectorTest {
    @get:Rule val app = AppRule()

    @Test
    fun liveSpacesEventReloadsTheEventsScreensLiveSpaces() {
        app.startMainActivity()
        val fragment = EventsFragment()
        FragmentNavigator.showFragment(fragment)
        idle()
        app.backend.put("/networks/7/live_spaces/3", """{"id": 3}""")
        runBlocking { EventBus.send(GlobalLiveSpacesEvent()) }
        waitFor("the live spaces") { fragment.liveSpaces.isNotEmpty() }
        assertEquals(3L, fragment.liveSpaces.single().id)
    }
}
