package app.lambdas4

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.ui.utils.DialogUtil

/** Failure of a network switch (kind 17): the error is shown. */
class DispatchConsumer(val kind: Int) : MNConsumer<CommandError> {
    override fun acceptThrows(value: CommandError) = DialogUtil.showError(value)
}
