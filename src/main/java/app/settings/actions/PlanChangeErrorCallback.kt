package app.settings.actions

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.utils.DialogUtil
import java.io.Serializable

/** A failed request behind button: the button is freed and the error shown. */
class PlanChangeErrorCallback(private val button: LegacyButtonModel, private val mode: Int) : MNConsumer<CommandError>, Serializable {
    override fun acceptThrows(value: CommandError) {
        button.markIdle()
        DialogUtil.showError(value)
    }
}
