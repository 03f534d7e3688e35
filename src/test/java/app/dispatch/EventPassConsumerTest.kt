package app.dispatch

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.data.json.EventPassData
import com.syrino.android.data.models.EventPost
import com.syrino.android.features.feed.components.events.EventInfoComposite
import com.syrino.android.testing.AppRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EventPassConsumerTest {
    @get:Rule val app = AppRule()

    @Test
    fun unhandledPassOpensTheExternalLinkAndEveryModeRunsTheAction() {
        app.startMainActivity()
        val composite = EventInfoComposite(EventPost(EventPassData("https://meet.example/garden")))
        // mode, fetched value, link opened
        val table = listOf(Triple(0, false, true), Triple(1, false, true), Triple(0, true, false), Triple(2, null, false))
        for ((mode, value, opens) in table) {
            var ran = 0
            EventPassConsumer<Any?>(composite, MNAction { ran++ }, mode).accept(value)
            val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals("mode $mode, $value", if (opens) "https://meet.example/garden" else null, started?.dataString)
            assertEquals(1, ran)
        }
    }
}
