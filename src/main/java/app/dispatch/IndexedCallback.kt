package app.dispatch

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.ui.utils.DialogUtil

/** A failure callback: runs [action] (18: the wallet confirmation's completion), then shows the error. */
class IndexedCallback(val index: Int, val action: MNAction) : MNConsumer<CommandError> {
    override fun acceptThrows(value: CommandError) {
        action.run()
        DialogUtil.showError(value)
    }
}
