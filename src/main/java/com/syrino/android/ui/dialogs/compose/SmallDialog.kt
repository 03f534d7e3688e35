package com.syrino.android.ui.dialogs.compose

import com.syrino.android.app.network.CommandError
import com.syrino.android.ui.utils.DialogUtil

/** The compose screens' small dialog. */
object SmallDialog {
    fun showError(error: CommandError) = DialogUtil.showError(error)
}
