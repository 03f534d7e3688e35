package com.syrino.android.features.onboarding.internal

import android.content.Intent
import app.actions3.CallbackAction
import com.syrino.android.app.callbacks.OnDialogDismissListener

/** Hears an onboarding dialog close; kind 0: onboarding ends and the member is on the network's main screen. */
class DismissListener(val kind: Int) : OnDialogDismissListener {
    override fun onDismiss(intent: Intent?) = CallbackAction(25).run()
}
