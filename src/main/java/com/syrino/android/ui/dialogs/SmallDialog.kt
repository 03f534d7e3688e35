package com.syrino.android.ui.dialogs

import androidx.fragment.app.DialogFragment
import app.dispatch2.ActionConsumer
import com.syrino.android.app.callbacks.OnDialogDismissListener

/** The app's small dialog; while dismissal is not enabled, back and outside taps leave it open. */
open class SmallDialog : DialogFragment() {
    fun enableDismiss(enabled: Boolean) {
        isCancelable = enabled
    }

    private val dismissListeners = mutableListOf<OnDialogDismissListener>()

    fun addOnDismissListener(listener: OnDialogDismissListener) {
        dismissListeners += listener
    }

    // The dialog closed, however it was closed.
    fun notifyDismissed() = dismissListeners.forEach { it.onDismiss(null) }

    // Hears whether the dialog's job is done; it closes when so.
    val onDone = ActionConsumer(this, 27)
}
