package app.dispatch

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.ui.utils.DialogUtil

/** A request's failure: the error is shown, then [action] runs all the same. [kind] 0 is the only kind. */
class ActionCallback(val kind: Int, val action: MNAction) : MNConsumer<CommandError> {
    override fun acceptThrows(value: CommandError) {
        DialogUtil.showError(value)
        action.run()
    }
}
