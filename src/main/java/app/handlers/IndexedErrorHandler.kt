package app.handlers

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.ui.utils.DialogUtil
import timber.log.Timber

/** Reports a failed request; index tells which request it was in the log. */
class IndexedErrorHandler(val index: Int) : MNConsumer<CommandError> {
    override fun acceptThrows(value: CommandError) {
        Timber.e(value, "Request %d failed", index)
        DialogUtil.showError(value)
    }
}
