package app.handlers

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.dialogs.LoadingDialog

/** A request failed (kind 5: registering with support): the spinner closes and the error shows. */
class IndexedCallback(val index: Int) : MNConsumer<CommandError> {
    override fun acceptThrows(value: CommandError) {
        LoadingDialog.close()
        ToastUtil.showError(value)
    }
}
