/*
 * Forwards every constraint state that the tracker emits for one WorkSpec to a collector built
 * from the listener and that spec; track suspends while collecting.
 */
package app.work.constraints

import androidx.work.impl.constraints.OnConstraintsStateChangedListener
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.model.WorkSpec
import collectors.ConstraintsStateCollector

class ConstraintsTrackingLambda(private val tracker: WorkConstraintsTracker, private val spec: WorkSpec, private val listener: OnConstraintsStateChangedListener) {
    suspend fun track() {
        this.tracker.track(this.spec).collect(ConstraintsStateCollector(this.listener, this.spec, 3))
    }

}
