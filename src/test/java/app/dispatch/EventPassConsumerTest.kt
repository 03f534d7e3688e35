/*
 * Checks EventInfoComposite's event link handling and the EventPassConsumer modes that follow it.
 * Opening the link starts a browser activity for the pass URL and runs the action; the consumers
 * for modes 1 and 2 only run their actions.
 */
package app.dispatch

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.data.json.EventPassData
import com.syrino.android.data.models.EventPost
import com.syrino.android.features.feed.components.events.EventInfoComposite
import com.syrino.android.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class EventPassConsumerTest : AppTest() {
    @Test
    fun theEventLinkOpensInTheBrowserAndEveryModeRunsTheAction() {
        app.startMainActivity()
        val composite = EventInfoComposite(EventPost(EventPassData("https://meet.example/garden")))
        val application = shadowOf(RuntimeEnvironment.getApplication())
        var ran = 0
        composite.openEventLink(MNAction { ran++ })
        assertEquals("https://meet.example/garden", application.nextStartedActivity.dataString)
        // A handled link (modes 0/1) and mode 2, as dispatch.SwitchAction hands the pass, only run the action.
        EventPassConsumer<Any?>(composite, MNAction { ran++ }, 1).accept(true)
        EventPassConsumer<Any?>(composite, MNAction { ran++ }, 2).accept(null)
        // Neither consumer started another activity.
        assertNull(application.nextStartedActivity)
        // One run from openEventLink and one from each consumer makes 3.
        assertEquals(3, ran)
    }
}
