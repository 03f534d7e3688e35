package app.settings.actions

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.component.button.ButtonModel

/** Ends a button's click (1): the button is idle again. */
class ClickAction(val button: ButtonModel, val kind: Int) : MNAction {
    override fun runThrows() = button.markIdle()
}
