package com.syrino.android.app.callbacks

import android.content.Intent

/** Hears a dialog close, with the result it closed with (null when none). */
fun interface OnDialogDismissListener {
    fun onDismiss(intent: Intent?)
}
