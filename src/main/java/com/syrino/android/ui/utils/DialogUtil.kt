package com.syrino.android.ui.utils

import androidx.appcompat.app.AlertDialog
import com.syrino.android.app.network.CommandError
import com.syrino.android.contexts.MBApplication

/** The app's standard dialogs. */
object DialogUtil {
    @JvmStatic
    fun showError(error: CommandError) {
        AlertDialog.Builder(MBApplication.mainActivity)
            .setMessage(error.message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    @JvmStatic
    fun showError(messageRes: Int) {
        AlertDialog.Builder(MBApplication.mainActivity)
            .setMessage(messageRes)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
