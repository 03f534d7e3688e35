package app.session

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppSessionResult
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.utils.DialogUtil

/** The end of a sign-out (kind 8: from plan selection): the loading dialog closes; a failure is shown. */
class SignOutCallback(private val kind: Int) : MNConsumer<AppSessionResult> {
    override fun acceptThrows(value: AppSessionResult) {
        LoadingDialog.close()
        if (!value.isSuccess) DialogUtil.showError(value.originalError)
    }
}
