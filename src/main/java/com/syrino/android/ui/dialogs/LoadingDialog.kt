/*
 * Keeps at most one modal spinner dialog over the main activity; showDark replaces any open one,
 * and close removes it.
 */
package com.syrino.android.ui.dialogs

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ProgressBar
import com.syrino.android.contexts.MBApplication

/** The spinner shown over the screen while a command runs. */
object LoadingDialog {
    private var dialog: Dialog? = null

    @JvmStatic
    fun showDark() {
        // Closing first means a second call never leaves an earlier dialog open without a
        // reference to it.
        close()
        dialog = Dialog(MBApplication.mainActivity).apply {
            setContentView(ProgressBar(context))
            setCancelable(false)
            window?.setBackgroundDrawable(ColorDrawable(Color.argb(160, 0, 0, 0)))
            show()
        }
    }

    @JvmStatic
    fun close() {
        dialog?.dismiss()
        dialog = null
    }
}
