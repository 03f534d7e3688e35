package app.dispatch

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.ui.utils.DialogUtil

/** Failure of a command started from a click (kind 1: an RSVP): the error is shown. */
class DispatchCallback(val kind: Int) : MNConsumer<CommandError> {
    override fun acceptThrows(value: CommandError) = DialogUtil.showError(value)
}
