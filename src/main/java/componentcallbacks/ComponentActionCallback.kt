package componentcallbacks

import com.syrino.android.app.callbacks.MNAction

/** Runs action for component once the work it waits for succeeds (kind names the caller). */
class ComponentActionCallback(val component: Any, val action: MNAction, val kind: Int) : MNAction {
    override fun runThrows() {
        action.run()
    }
}
