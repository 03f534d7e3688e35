package app.toggles

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.ui.components.SwitchModel
import com.syrino.android.ui.utils.DialogUtil

/** A notification switch's change could not be saved (kind 2): the switch goes back and the error is shown. */
class NotificationToggleErrorCallback(private val switch: SwitchModel, private val toggled: Boolean, private val kind: Int) : MNConsumer<CommandError> {
    override fun acceptThrows(value: CommandError) {
        switch.isToggled = !toggled
        switch.markIdle()
        DialogUtil.showError(value)
    }
}
