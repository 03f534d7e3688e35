package buttons

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.network.CommandError
import com.syrino.android.ui.utils.DialogUtil

/** A button's request failed: the button is idle again and the error is shown. [kind] names the caller. */
class ButtonIdleCallback(val button: ButtonModel, val kind: Int) : MNConsumer<CommandError> {
    override fun acceptThrows(value: CommandError) {
        button.markIdle()
        DialogUtil.showError(value)
    }
}
