package app.dispatch

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.ui.components.LegacyButtonComponent

/** A button's work is done: it is idle again. [kind] 0 is the only kind. */
class BusyCallback(val component: LegacyButtonComponent, val kind: Int) : MNAction {
    override fun runThrows() = component.model.markIdle()
}
