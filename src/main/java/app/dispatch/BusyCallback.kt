package app.dispatch

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.ui.components.LegacyButtonComponent

/** The button's work is done: it is no longer busy. */
class BusyCallback(val button: LegacyButtonComponent, val kind: Int) : MNAction {
    override fun runThrows() {
        button.model.markIdle()
    }
}
