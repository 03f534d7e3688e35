/*
 * Checks that ConstraintsTrackingLambda.track reports a WorkSpec's constraint state to its
 * listener. A sticky broadcast marks the battery as charging, so a spec that requires charging
 * should first be reported as ConstraintsMet. The tracking runs in a child coroutine, the test
 * polls until a report arrives, and then the tracking is cancelled.
 */
package app.work.constraints

import android.content.Intent
import android.os.BatteryManager
import androidx.work.Constraints
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.OnConstraintsStateChangedListener
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.constraints.trackers.Trackers
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import java.util.concurrent.Executors
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ConstraintsTrackingLambdaTest {
    @Test
    fun trackHandsSpecStatesToListener() {
        val context = RuntimeEnvironment.getApplication()
        // The broadcast is sent sticky so the charging tracker can read it when it starts, with no
        // later broadcast needed.
        context.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING))
        val tracker = WorkConstraintsTracker(Trackers(context, WorkManagerTaskExecutor(Executors.newSingleThreadExecutor())))
        // The spec's only constraint is requiresCharging, so the charging state alone decides the
        // reported result.
        val spec = WorkSpec(id = "job", workerClassName = "app.Worker", constraints = Constraints(requiresCharging = true))
        val received = mutableListOf<Pair<WorkSpec, ConstraintsState>>()
        val listener = OnConstraintsStateChangedListener { s, state -> received += s to state }
        runBlocking {
            val job = launch { ConstraintsTrackingLambda(tracker, spec, listener).track() }
            // Polls every 10 ms for up to 5000 ms, and withTimeout throws and fails the test if
            // the list is still empty.
            withTimeout(5000) { while (received.isEmpty()) delay(10) }
            // runBlocking waits for its child coroutines, so the tracking job is cancelled here to
            // let the block return.
            job.cancel()
        }
        // Only the first report is checked, and any later state changes just add more entries.
        assertEquals(spec to ConstraintsState.ConstraintsMet, received.first())
    }
}
