package com.syrino.android.ui.dialogs.compose

import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.CommandError
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.utils.DialogUtil

/** Small dialogs shown from composable content; an error takes the place of the loading dialog. */
object SmallDialog {
    @JvmStatic
    fun showError(error: CommandError) {
        LoadingDialog.close()
        DialogUtil.showError(error)
    }

    @JvmStatic
    fun showError(message: MNString) {
        LoadingDialog.close()
        DialogUtil.showInfo(MNString.EMPTY, message)
    }
}
