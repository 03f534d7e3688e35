package com.syrino.android.ui.dialogs

import androidx.fragment.app.DialogFragment

/** The app's dialogs. */
open class MBDialog : DialogFragment() {
    fun enableDismiss(enabled: Boolean) {
        isCancelable = enabled
    }
}
