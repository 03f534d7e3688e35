package commitcallbacks

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.component.button.ButtonModel

/** The member's changes were saved (3): the button is idle again. */
class SettingsCallback(val button: ButtonModel, val kind: Int) : MNAction {
    override fun runThrows() = button.markIdle()
}
