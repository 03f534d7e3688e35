package com.syrino.android.ui.dialogs.compose

import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.CommandError
import com.syrino.android.ui.utils.DialogUtil

/** Small dialogs shown from composable content. */
object SmallDialog {
    @JvmStatic
    fun showError(error: CommandError) = DialogUtil.showError(error)

    @JvmStatic
    fun showError(message: MNString) = DialogUtil.showInfo(MNString.EMPTY, message)
}
