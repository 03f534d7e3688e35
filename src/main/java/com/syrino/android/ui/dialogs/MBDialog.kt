package com.syrino.android.ui.dialogs

import androidx.fragment.app.DialogFragment

/** The app's dialogs. */
open class MBDialog : DialogFragment() {
    // Whether a tap outside or back closes the dialog.
    fun enableDismiss(enabled: Boolean) {
        isCancelable = enabled
    }

    // Closes the dialog that hosts a screen.
    fun dismissHost() = dismiss()
}
