package com.syrino.android.ui.dialogs

import androidx.fragment.app.DialogFragment

/** The app's small dialog; while dismissal is not enabled, back and outside taps leave it open. */
open class SmallDialog : DialogFragment() {
    fun enableDismiss(enabled: Boolean) {
        isCancelable = enabled
    }
}
