package com.syrino.android.ui.utils

import androidx.appcompat.app.AlertDialog
import com.syrino.android.R
import com.syrino.android.contexts.MBApplication

/** Dialogs built from plain text. */
object DialogHelper {
    @JvmStatic
    fun showErrorDialog(message: String?) {
        AlertDialog.Builder(MBApplication.mainActivity)
            .setTitle(R.string.error_title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
