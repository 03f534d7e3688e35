package collectors

import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.OnConstraintsStateChangedListener
import androidx.work.impl.model.WorkSpec
import kotlinx.coroutines.flow.FlowCollector

/** Hands each constraints state of one WorkSpec to its listener (kind 3: constraint tracking). */
class ConstraintsStateCollector(
    private val listener: OnConstraintsStateChangedListener,
    private val spec: WorkSpec,
    kind: Int
) : FlowCollector<ConstraintsState> {
    override suspend fun emit(value: ConstraintsState) {
        listener.onConstraintsStateChanged(spec, value)
    }
}
