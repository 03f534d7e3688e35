package com.syrino.android.ui.dialogs

import app.lambda.adapters.DispatchingConsumer
import com.syrino.android.ui.fragments.MBFragment

/** A screen shown inside a small dialog; onClose closes that dialog. */
class SmallDialogFragment : MBFragment() {
    val containerHost get() = parentFragment as MBDialog
    val onClose = DispatchingConsumer(this, 25)
}
