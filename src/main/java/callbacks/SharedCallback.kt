package callbacks

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.ui.utils.DialogUtil

/** A failure callback shared by several flows (kind names the caller); the error is shown. */
class SharedCallback(val kind: Int) : MNConsumer<CommandError> {
    override fun acceptThrows(value: CommandError) {
        DialogUtil.showError(value)
    }
}
