package com.syrino.android.ui.components

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.strings.MNString

/** State of a progress button: busy while its work runs, and the reset-progress confirmation it asks. */
class ProgressButtonModel(
    val resetProgressDialogTitle: MNString,
    val resetProgressDialogMessage: MNString,
    val onResetProgressHandler: MNAction?
) {
    var isBusy = false

    fun markIdle() {
        isBusy = false
    }

    fun markBusy() {
        isBusy = true
    }
}
