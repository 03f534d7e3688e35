package com.syrino.android.ui.dialogs.compose

import com.syrino.android.ui.dialogs.SmallDialog

/** What a small dialog's content can reach: the dialog itself. */
interface SmallDialogScope {
    val dialog: SmallDialog

    fun dismiss() = dialog.dismiss()
}
