package app.dispatch5

import android.provider.CalendarContract.Events.TITLE
import com.syrino.android.data.models.Event
import com.syrino.android.presenters.utils.ParallelExecutor
import com.syrino.android.testing.AppRule
import com.syrino.android.testing.waitFor
import com.syrino.android.ui.components.ContainerComponent
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CallbackDispatcherTest {
    @get:Rule val app = AppRule()

    @Test
    fun busyAwaited() {
        val c = listOf(ContainerComponent().apply { model.isBusy = true })
        var done = false
        ParallelExecutor.waitForIdle(c) { done = it }
        check(!ParallelExecutor.allIdle(c) && !done)
        c[0].model.isBusy = false
        check(ParallelExecutor.allIdle(c) && done)
    }

    @Test
    fun eventToCalendar() {
        val a = app.startMainActivity()
        app.backend.put("/events/5/export", """{"title": "Meet"}""")
        Event(5, false, 0).addToCalendar(a)
        waitFor("calendar") { shadowOf(a).nextStartedActivity?.getStringExtra(TITLE) == "Meet" }
    }
}
