package buttoncallbacks

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.network.CommandError
import com.syrino.android.ui.utils.DialogUtil

/** The request failed (12): the button is idle again and the error shows. */
class ButtonIdleCallback(val button: ButtonModel, val kind: Int) : MNConsumer<CommandError> {
    override fun acceptThrows(value: CommandError) {
        button.markIdle()
        DialogUtil.showError(value)
    }
}
