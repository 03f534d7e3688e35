package errorhandlers

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.dialogs.LoadingDialog

/** A request's failure: the loading spinner closes and the error is shown. */
class ErrorHandler(val kind: Int) : MNConsumer<CommandError> {
    override fun acceptThrows(value: CommandError) {
        LoadingDialog.close()
        ToastUtil.showError(value)
    }
}
